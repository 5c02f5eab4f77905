/*
 * Every callback is empty by default, so a subclass overrides only those it needs.
 */
package com.dordavel.channel.plugin.android.network;

/** Gets a chat server request's answer, then its completion, or its error instead (see ApiCall.run). */
public abstract class RestSubscriber<T> {
  public void onNext(T t) {
  }

  public void onCompleted() {
  }

  public void onError(RetrofitException e) {
  }
}
