/*
 * Binds a view to an IndexAdapter.ChildHolder. It fills nine fields: three posters, three titles
 * and three dates, each found by the id of the same name. It also connects the three click areas
 * ll_one, ll_two and ll_three to the holder methods of the same names. Each lookup is required, so
 * the child layout must contain all twelve ids. unbind clears the nine fields, but the click
 * listeners stay attached to their views.
 */
package com.melneren.cinema.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

public class IndexAdapter$ChildHolder$$ViewBinder<T extends IndexAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes a required lookup followed by a checked cast to the declared widget
        // type; a view of another type fails at the cast.
        view = (View) finder.findRequiredView(source, R.id.paper_1, "field 'paper_1'");
        target.paper_1 = (ImageView) finder.castView(view, R.id.paper_1, "field 'paper_1'");
        view = (View) finder.findRequiredView(source, R.id.paper_2, "field 'paper_2'");
        target.paper_2 = (ImageView) finder.castView(view, R.id.paper_2, "field 'paper_2'");
        view = (View) finder.findRequiredView(source, R.id.paper_3, "field 'paper_3'");
        target.paper_3 = (ImageView) finder.castView(view, R.id.paper_3, "field 'paper_3'");
        view = (View) finder.findRequiredView(source, R.id.title_1, "field 'title_1'");
        target.title_1 = (TextView) finder.castView(view, R.id.title_1, "field 'title_1'");
        view = (View) finder.findRequiredView(source, R.id.title_2, "field 'title_2'");
        target.title_2 = (TextView) finder.castView(view, R.id.title_2, "field 'title_2'");
        view = (View) finder.findRequiredView(source, R.id.title_3, "field 'title_3'");
        target.title_3 = (TextView) finder.castView(view, R.id.title_3, "field 'title_3'");
        view = (View) finder.findRequiredView(source, R.id.date_1, "field 'date_1'");
        target.date_1 = (TextView) finder.castView(view, R.id.date_1, "field 'date_1'");
        view = (View) finder.findRequiredView(source, R.id.date_2, "field 'date_2'");
        target.date_2 = (TextView) finder.castView(view, R.id.date_2, "field 'date_2'");
        view = (View) finder.findRequiredView(source, R.id.date_3, "field 'date_3'");
        target.date_3 = (TextView) finder.castView(view, R.id.date_3, "field 'date_3'");

        // The click areas are not stored in fields; only a listener is attached, which is why
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_one, "method 'll_one'");
        // Debouncing listeners drop repeated clicks that come in quick succession, so a double tap
        // opens the detail only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                // The target is final so the anonymous listener can capture it; the click goes to
                // the holder, which works out the film id from its stored positions.
                target.ll_one(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_two, "method 'll_two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.ll_two(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_three, "method 'll_three'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.ll_three(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the layout and the listeners set in bind are left
        // as they are.
        target.paper_1 = null;
        target.paper_2 = null;
        target.paper_3 = null;
        target.title_1 = null;
        target.title_2 = null;
        target.title_3 = null;
        target.date_1 = null;
        target.date_2 = null;
        target.date_3 = null;
    }
}
