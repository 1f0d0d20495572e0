/*
 * Connects the iv_haiBao field of a FilmDetailHorizontalAdapter.ViewHolder to the ImageView with
 * id iv_haiBao in the source view. unbind clears that reference.
 */
package com.melneren.cinema.control;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;

public class FilmDetailHorizontalAdapter$ViewHolder$$ViewBinder<T extends FilmDetailHorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookup: layouts without iv_haiBao fail here instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.iv_haiBao, "field 'iv_haiBao'");
        target.iv_haiBao = (ImageView) finder.castView(view, R.id.iv_haiBao, "field 'iv_haiBao'");
    }

    @Override
    public void unbind(T target) {
        target.iv_haiBao = null;
    }
}
