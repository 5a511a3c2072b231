/*
 * Binds one Category to a choice of two handlers and clears the showLoading state on each run;
 * selectFirst, fixed at construction, decides which handler gets the category.
 */
package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Category;

public final class CategorySelectAction implements kotlin.jvm.functions.Function0 {
    public final Category category;
    public final kotlin.jvm.functions.Function1 onFirstSelected;
    public final kotlin.jvm.functions.Function1 onSecondSelected;
    public final boolean selectFirst;
    public final androidx.compose.runtime.MutableState showLoading;

    public CategorySelectAction(boolean selectFirst, kotlin.jvm.functions.Function1 onFirstSelected, Category category, kotlin.jvm.functions.Function1 onSecondSelected, androidx.compose.runtime.MutableState showLoading) {
        this.selectFirst = selectFirst;
        this.onFirstSelected = onFirstSelected;
        this.category = category;
        this.onSecondSelected = onSecondSelected;
        this.showLoading = showLoading;
    }

    @Override
    public final Object invoke() {
        // The order of the two steps differs by branch: with selectFirst the flag is set to false
        // before onFirstSelected runs, so that handler already sees it cleared; otherwise
        // onSecondSelected runs first, and if it throws, showLoading is left as it was.
        if (this.selectFirst) {
            this.showLoading.setValue(false);
            this.onFirstSelected.invoke(this.category);
        } else {
            this.onSecondSelected.invoke(this.category);
            this.showLoading.setValue(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
