package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Category;

public final class CategoryCallbackAction implements F2.a_2 {
    public final Category category;
    public final int actionType;
    public final F2.c_2 onCategory;

    public CategoryCallbackAction(F2.c_2 onCategory, Category category, int actionType) {
        this.actionType = actionType;
        this.onCategory = onCategory;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so actionType never changes behavior. onCategory
        // always receives the stored category.
        switch (this.actionType) {
            case 0:
                this.onCategory.invoke(this.category);
                return s2.o_2.a;
            default:
                this.onCategory.invoke(this.category);
                return s2.o_2.a;
        }
    }
}
