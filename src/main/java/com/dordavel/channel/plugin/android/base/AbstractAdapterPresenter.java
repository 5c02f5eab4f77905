/*
 * Gives list presenters typed references to their screen view and to their adapter, both as a view
 * and as a model, and registers binders with the presenter itself as owner.
 */
package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.bind.Binder;

import io.channel.plugin.android.base.presenter.BasePresenter;

/**
 * A presenter of a screen with a list: it talks to the screen's view and to its list adapter as
 * a view and as a model, and keeps its binders until it is released.
 */
public abstract class AbstractAdapterPresenter<V, AV, AM> extends BasePresenter {
  protected final V view;
  protected final AV adapterView;
  protected final AM adapterModel;

  public AbstractAdapterPresenter(V view, AV adapterView, AM adapterModel) {
    this.view = view;
    this.adapterView = adapterView;
    this.adapterModel = adapterModel;
  }

  /** Keeps the binder until the presenter is released. */
  protected void bind(Binder binder) {
    // No action is given, so a binder bound here replaces no other binder and stays until the
    // owner releases it.
    binder.bind(this);
  }
}
