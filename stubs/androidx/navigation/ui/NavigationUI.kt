// Stand-in for androidx.navigation:navigation-ui's NavigationUI (not served here): only the members the app calls.
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

object NavigationUI {
    /** Navigates to the destination whose id is the menu item's id; false when the graph has none. */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        options.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
        return try {
            navController.navigate(item.itemId, null, options.build())
            navController.currentDestination?.let { matches(it, item.itemId) } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** Item clicks select destinations; each destination change checks the item of its id or of a parent graph's. */
    @JvmStatic
    fun setupWithNavController(navigationBarView: NavigationBarView, navController: NavController) {
        navigationBarView.setOnItemSelectedListener { item -> onNavDestinationSelected(item, navController) }
        val viewRef = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
                val view = viewRef.get()
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (matches(destination, item.itemId)) item.isChecked = true
                }
            }
        })
    }

    private fun matches(destination: NavDestination, id: Int): Boolean {
        var d: NavDestination? = destination
        while (d != null) {
            if (d.id == id) return true
            d = d.parent
        }
        return false
    }
}
