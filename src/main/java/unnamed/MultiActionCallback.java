/*
 * One object stands in for many small callbacks: the constructor stores an int kind, and each
 * interface method that reads it switches to a matching body. This lets a single class serve as an
 * RxJava BiFunction or Consumer, a stream Function or Predicate, a window-insets listener, a cache
 * key factory, a state-change check and an rx Action1. A kind only makes sense with the method
 * whose branch names it. Unmatched kinds fall to that method's last branch, which casts its
 * arguments and throws ClassCastException on other types.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dordavel.channel.plugin.android.ChannelActionHandler;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.BaseMessageHolder;
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.BooleanState;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;
import rx.functions.Action1;

import java.io.IOException;
import java.util.List;

import pribedor.carrot.CarrotApplication;
import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.network.rest.model.auth.InitResponse;
import pribedor.carrot.network.rest.model.cart.CartResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.pricing.BestPriceCondition;

public final class MultiActionCallback implements OnApplyWindowInsetsListener, io.reactivex.rxjava3.functions.Consumer, Predicate, Function, Consumer, StateCallback, CacheKeyFactory, io.reactivex.rxjava3.functions.BiFunction, Action1 {
    // Selects which callback body each method runs.
    public final int kind;

    /**
     * No range check is made, so any int is stored and gets its meaning only from the branches
     * below.
     */
    public MultiActionCallback(int i) {
        this.kind = i;
    }

    /**
     * Kinds 7 and 8 pair their two arguments into an InitResult, 7 as response plus string and 8
     * as string plus error. Every other kind treats the pair as a discount condition and a product
     * list, and copies three discount fields and the list into a MaxDiscountInfo.
     */
    @Override // io.reactivex.rxjava3.functions.BiFunction
    public Object apply(Object r0, Object r1) {
        int i = this.kind;
        if (i == 7) {
            return new InitResult((InitResponse) r0, (String) r1);
        }
        if (i == 8) {
            return new InitResult((String) r0, (Throwable) r1);
        }
        BestPriceCondition ordersDiscount = (BestPriceCondition) r0;
        List products = (List) r1;
        int initialValue = CartConfirmActivity.initMarker;
        Long remainAmountForMaxDiscount = ordersDiscount.getRemainAmountForMaxDiscount();
        Long minPriceForMaxDiscount = ordersDiscount.getMinPriceForMaxDiscount();
        Integer maxDiscountRate = ordersDiscount.getMaxDiscountRate();
        ordersDiscount.getOrderedMinPrice();
        ordersDiscount.getCartMinPrice();
        return new MaxDiscountInfo(remainAmountForMaxDiscount, minPriceForMaxDiscount, maxDiscountRate, products);
    }

    /**
     * Kinds 16 and 17 show or hide a message content view, kind 21 classifies an RxJava error, and
     * any other kind prints the throwable's stack trace.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        if (i == 16) {
            BaseMessageHolder.showContent((MessageContentView) obj);
            return;
        }
        if (i == 17) {
            BaseMessageHolder.hideContent((MessageContentView) obj);
            return;
        }
        if (i == 21) {
            Throwable throwable = (Throwable) obj;
            int i2 = CarrotApplication.defaultCode;
            // An UndeliverableException only wraps the real error, so its cause is unwrapped
            // before being classified.
            if (throwable instanceof io.reactivex.rxjava3.exceptions.UndeliverableException) {
                throwable = throwable.getCause();
            }
            // I/O errors and interruptions are dropped with no log at all.
            if ((throwable instanceof IOException) || (throwable instanceof InterruptedException)) {
                return;
            }
            // These errors go to the thread's uncaught-exception handler instead of being
            // swallowed; when the thread has no handler, nothing happens.
            if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                    return;
                }
                return;
            }
            if (throwable instanceof IllegalStateException) {
                Thread thread2 = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = thread2.getUncaughtExceptionHandler();
                if (uncaughtExceptionHandler2 != null) {
                    uncaughtExceptionHandler2.uncaughtException(thread2, throwable);
                    return;
                }
                return;
            }
            // Anything else, for example a custom runtime exception, is only logged as a warning.
            String str = "RxJava Undeliverable exception : " + throwable;
            Log.w("CarrotBaseApplication", str);
            return;
        }
        ((Throwable) obj).printStackTrace();
    }

    /**
     * Ignores kind and reports whether the boolean state changed, as decided by
     * BooleanState.changed.
     */
    @Override // com.dordavel.channel.plugin.android.store.callback.StateCallback
    public boolean updated(Object old, Object _new) {
        return BooleanState.changed((Boolean) old, (Boolean) _new);
    }

    /**
     * Maps one value by kind: 6 builds an Intent from an action string, 28 wraps a BootConfig, 10
     * reads a player's current position in milliseconds, 11 and 12 format or convert a time value,
     * and 23 unwraps a cart from a REST response. Any other kind returns a User's id.
     */
    @Override // com.annimon.stream.function.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                return new Intent((String) obj);
            case 28:
                return new BootConfigHolder((BootConfig) obj);
            // default sits before later cases but only runs when no label matches, so its place in
            // the switch has no effect.
            default:
                return ((User) obj).getId();
            case 10:
                return Long.valueOf(((SimpleExoPlayer) obj).getCurrentPosition());
            case 11:
                return AttachmentVideoPlayerView.formatTime((Long) obj);
            case 12:
                return AttachmentVideoPlayerView.toSeconds((Long) obj);
            case 23:
                return (CartResponse) ((RestResponse) obj).getContent();
        }
    }

    /**
     * Ignores kind and uses the library's default cache key for the data spec.
     */
    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        String key = CacheUtil.getKey(dataSpec);
        return key;
    }

    /**
     * Kind 9 keeps strings with text, 13 keeps video files, and 14 keeps image files; any other
     * kind keeps files that isPlainFile accepts.
     */
    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object value) {
        int i = this.kind;
        if (i == 9) {
            return AssetUtils.hasText((String) value);
        }
        if (i == 13) {
            return ((File) value).isVideo();
        }
        if (i == 14) {
            return ((File) value).isImage();
        }
        return AttachmentsLayout.isPlainFile((File) value);
    }

    /**
     * Kinds 20 and 22 pad the view by the system-bar insets and return CONSUMED to mark them as
     * used. Other kinds defer to the web-view activity's handler.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.kind;
        if (i == 20) {
            Insets ov = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(ov.left, ov.top, ov.right, ov.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        if (i != 22) {
            return ChWebViewActivity.applyInsets(view, insets);
        }
        Insets ov = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(ov.left, ov.top, ov.right, ov.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Ignores kind and forwards every socket status to the action handler.
     */
    @Override // rx.functions.Action1
    public void call(Object obj) {
        ChannelActionHandler.onSocketStatus((SocketStatus) obj);
    }
}
