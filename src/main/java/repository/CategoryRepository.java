/*
 * Category store keyed by a string: getCategories streams the list for a key as a Flow, and the
 * suspend updateCategories takes a new list for the same key.
 */
package repository;

import com.dornenix.domain_musicplayer.entitity.content.Category;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CategoryRepository {
    public abstract Flow<List<Category>> getCategories(String key);

    public abstract Object updateCategories(String key, List<Category> categories, Continuation<? super Unit> continuation);
}
