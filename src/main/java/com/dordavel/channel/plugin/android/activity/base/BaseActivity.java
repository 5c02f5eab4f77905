/*
 * Base for the plugin's legacy screens. The framework onCreate calls the subclass's onCreate() and
 * finishes the activity when it returns false. Subclasses set their layout with init, find the
 * navigation bar with initNavigation and set it up through Navigation's chained calls, whose store
 * bindings are handed to this activity as their BinderOwner. onDestroy dismisses any progress
 * dialog, unbinds every binder and releases the presenter, in that order.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderOwner;
import com.dordavel.channel.plugin.android.bind.BinderSet;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.model.api.Channel;

/**
 * A legacy plugin screen: onCreate() builds it (false finishes it), its binders and presenter are
 * released when it is destroyed, and a progress dialog can be shown over it.
 */
public abstract class BaseActivity extends AppCompatActivity implements BinderOwner {

  /** A presenter the screen starts once it is built and releases when it is destroyed. */
  public interface Presenter extends BasePresenterContract {
    /**
     * Called once, by bindPresenter, right after the screen keeps the presenter.
     */
    void init();
  }

  private final BinderSet binders = new BinderSet();
  private Presenter presenter;
  private ProgressDialog progressDialog;

  /** Builds the screen; false finishes the activity at once. */
  public abstract boolean onCreate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The subclass builds after super.onCreate. A finish here still leads to onDestroy, so its
    // release steps run.
    if (!onCreate()) {
      finish();
    }
  }

  protected void init(int layoutId) {
    setContentView(layoutId);
  }

  /** A string extra of the intent that opened the screen; null when absent. */
  protected String getString(String key) {
    // Unlike Context.getString(int), which reads a resource, this overload reads an intent extra.
    return getIntent().getStringExtra(key);
  }

  /** The first navigation bar of the screen's layout. */
  protected Navigation initNavigation() {
    return new Navigation(findNavigation(findViewById(android.R.id.content)));
  }

  /**
   * The search is depth-first with children in index order, so the first bar in layout order wins.
   */
  private static GlobalNavigation findNavigation(View view) {
    if (view instanceof GlobalNavigation) {
      return (GlobalNavigation) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        GlobalNavigation found = findNavigation(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  protected void bindPresenter(Presenter presenter) {
    // The presenter is kept before init() runs so that onDestroy can release it.
    this.presenter = presenter;
    presenter.init();
  }

  @Override
  public void addBinder(Binder binder, BindAction action) {
    binders.add(binder, action);
  }

  public void showProgress(String message) {
    // Any dialog already shown is dismissed first, so at most one is kept.
    hideProgress();
    // Indeterminate and not cancelable, so only hideProgress or onDestroy removes it.
    progressDialog = ProgressDialog.show(this, null, message, true, false);
  }

  public void hideProgress() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  protected void onDestroy() {
    // Dismissed here so the dialog is not left attached to the destroyed window.
    hideProgress();
    // Unbinding stops store updates from reaching this screen's views.
    binders.unbindAll();
    if (presenter != null) {
      presenter.release();
    }
    super.onDestroy();
  }

  /** Sets up the screen's navigation bar: each call adds one part to it. */
  public class Navigation {
    private final GlobalNavigation navigation;

    Navigation(GlobalNavigation navigation) {
      this.navigation = navigation;
    }

    /** A back button at the bar's end. */
    public Navigation activateBackpress() {
      navigation.addButton(GlobalNavigation.Button.BACK);
      return this;
    }

    /** The channel's name as the bar's title, following the channel. */
    public Navigation bindChannel() {
      // bind(BaseActivity.this) hands the binder to this activity as its owner; a null channel
      // gives an empty title.
      new Binder1<Channel>(ChannelStore.get().getChannelState())
          .bind(channel -> navigation.setTitle(channel == null ? "" : channel.getName()))
          .bind(BaseActivity.this);
      return this;
    }

    /** The user's alert count on the bar while it is above zero. */
    public Navigation bindUserAlertCount() {
      new Binder1<>(UserStore.get().getUser())
          .bind(user -> navigation.setAlertCount(user == null ? 0 : user.getAlert()))
          .bind(BaseActivity.this);
      return this;
    }

    /** The bar takes the channel's color, following the channel. */
    public Navigation activateBackground() {
      new Binder1<Channel>(ChannelStore.get().getChannelState())
          .bind(channel -> {
            // Without a channel, the bar keeps its current color.
            if (channel != null) {
              navigation.setBackgroundColor(channel.getColor());
            }
          })
          .bind(BaseActivity.this);
      return this;
    }

    public Navigation addButton(GlobalNavigation.Button button) {
      navigation.addButton(button);
      return this;
    }
  }
}
