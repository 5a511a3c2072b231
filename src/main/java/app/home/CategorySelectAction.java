package app.home;

import com.selsatec.iptv.core.domain.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds a category to a state holder; invoking it stores that category.
 */
public final class CategorySelectAction implements Function0 {
    public final int classId;
    public final Category $tmp0;
    public final androidx.compose.runtime.MutableState $currentCategory$delegate;

    public CategorySelectAction(Category category, androidx.compose.runtime.MutableState mutableState, int i) {
        this.classId = i;
        this.$tmp0 = category;
        this.$currentCategory$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches write the same category, so any classId gives the same result.
        switch (this.classId) {
            case 0:
                this.$currentCategory$delegate.setValue(this.$tmp0);
                return Unit.INSTANCE;
            default:
                this.$currentCategory$delegate.setValue(this.$tmp0);
                return Unit.INSTANCE;
        }
    }
}
