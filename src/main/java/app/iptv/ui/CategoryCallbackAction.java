/*
 * Binds one Category to a one-argument handler so it can be run later as a no-argument action:
 * invoke hands the stored category to onCategory and returns Unit.
 */
package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Category;

public final class CategoryCallbackAction implements kotlin.jvm.functions.Function0 {
    public final Category category;
    public final int actionType;
    public final kotlin.jvm.functions.Function1 onCategory;

    public CategoryCallbackAction(kotlin.jvm.functions.Function1 onCategory, Category category, int actionType) {
        this.actionType = actionType;
        this.onCategory = onCategory;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch make the same call, so every actionType, for example 0 or
        // 7, gives the same result.
        switch (this.actionType) {
            case 0:
                this.onCategory.invoke(this.category);
                return kotlin.Unit.INSTANCE;
            default:
                this.onCategory.invoke(this.category);
                return kotlin.Unit.INSTANCE;
        }
    }
}
