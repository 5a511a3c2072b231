/*
 * Wraps a zero-argument callback that, when invoked, writes the held category into a Compose
 * MutableState, so a click handler can select that category.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategorySelectAction implements Function0 {
    public final int classId;
    public final Category category;
    public final androidx.compose.runtime.MutableState selectedCategory;

    public CategorySelectAction(Category category, androidx.compose.runtime.MutableState mutableState, int classId) {
        this.classId = classId;
        this.category = category;
        this.selectedCategory = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 and default set the same value, so any classId selects the category. The result
        // is Unit because Function0 has to return an object.
        switch (this.classId) {
            case 0:
                this.selectedCategory.setValue(this.category);
                return Unit.INSTANCE;
            default:
                this.selectedCategory.setValue(this.category);
                return Unit.INSTANCE;
        }
    }
}
