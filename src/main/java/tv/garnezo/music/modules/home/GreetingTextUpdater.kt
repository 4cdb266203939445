package tv.garnezo.music.modules.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine block that shows the greeting message in the home header.
 */
internal fun updateGreetingText(
    fragment: HomeMusicFragment,
    greetingMessage: Ref.ObjectRef<String>
): suspend CoroutineScope.() -> Unit = {
    fragment.binding?.tvGreeting?.text = greetingMessage.element
}
