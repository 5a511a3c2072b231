package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Category;

public final class CategorySelectAction implements F2.a_2 {
    public final Category category;
    public final F2.c_2 onFirstSelected;
    public final F2.c_2 onSecondSelected;
    public final boolean selectFirst;
    public final I.g0_2 showLoading;

    public CategorySelectAction(boolean selectFirst, F2.c_2 onFirstSelected, Category category, F2.c_2 onSecondSelected, I.g0_2 showLoading) {
        this.selectFirst = selectFirst;
        this.onFirstSelected = onFirstSelected;
        this.category = category;
        this.onSecondSelected = onSecondSelected;
        this.showLoading = showLoading;
    }

    @Override
    public final Object invoke() {
        // The order differs by branch. The first path passes false for showLoading before its
        // callback and the second after. So if onSecondSelected throws, showLoading is left
        // untouched.
        if (this.selectFirst) {
            android.support.v4.media.session.b_2.e(this.showLoading, false);
            this.onFirstSelected.invoke(this.category);
        } else {
            this.onSecondSelected.invoke(this.category);
            android.support.v4.media.session.b_2.e(this.showLoading, false);
        }
        return s2.o_2.a;
    }
}
