package repository;

import com.dornenix.domain_musicplayer.entitity.content.Category;

import java.util.List;

import kotlinx.coroutines.flow.d_2;
import lm.j_2;
import app.coroutine.c_2;

/**
 * Category lists are read and updated by a string key.
 */
public interface CategoryRepository {
    public abstract d_2<List<Category>> getCategories(String key);

    /**
     * The update completes through continuation, and both methods take the same key.
     */
    public abstract Object updateCategories(String key, List<Category> categories, c_2<? super j_2> continuation);
}
