/*
 * Packs four untyped values into one object that serves as several callback types; each callback
 * casts the fields it needs and forwards them to a static method. Which field holds what depends
 * on the constructor: the download and login constructors place their arguments in fixed slots,
 * while the generic one stores them in first-to-fourth order.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

public final class CallbackAdapter implements CancelCallback, Action1, PlatformServiceClient.CompletedListener {
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object secondArg;

    /**
     * The activity goes to firstArg and the last parameter to secondArg, the order call reads them
     * in.
     */
    public CallbackAdapter(DownloadActivity activity, String thirdArg, String fourthArg, String secondArg) {
        this.firstArg = activity;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    // Func1-style entry point; Func1.call cannot coexist with Action1.call in one class
    public Object transform(Object obj) {
        // Fits only the generic constructor, which can put a SendFilesItem in firstArg and an
        // Action2 in secondArg.
        FileItem item = (FileItem) obj;
        String fileName = (String) this.thirdArg;
        return ChatAction.a((SendFilesItem) this.firstArg, (Action2) this.secondArg, fileName, (String) this.fourthArg, item);
    }

    @Override
    public void completed(Bundle bundle) {
        // Reads the slots filled by the login constructor: logger first, callback second.
        LoginManager.c((String) this.thirdArg, (LoginLogger) this.firstArg, (LoginStatusCallback) this.secondArg, (String) this.fourthArg, bundle);
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.f controller = (androidx.fragment.app.f) this.secondArg;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        androidx.fragment.app.e animationInfo = (androidx.fragment.app.d) this.thirdArg;
        Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
        androidx.fragment.app.B operation = (androidx.fragment.app.B) this.fourthArg;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        // Expects the generic constructor's order with the view first; the other three are checked
        // non-null before the view's animation is cleared.
        View animatingView = (View) this.firstArg;
        animatingView.clearAnimation();
        controller.a.endViewTransition(animatingView);
        animationInfo.a();
        // Level 2 is verbose, so operation.toString() runs only when FragmentManager verbose
        // logging is on.
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString();
        }
    }

    public CallbackAdapter(Object obj, Object obj2, Object obj3, Object obj4) {
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override
    public void call(Object obj) {
        // The Boolean is passed last, after the URL and file name set by the download constructor.
        Boolean granted = (Boolean) obj;
        String url = (String) this.thirdArg;
        String fileName = (String) this.fourthArg;
        DownloadActivity.m((DownloadActivity) this.firstArg, url, fileName, (String) this.secondArg, granted);
    }

    public CallbackAdapter(String thirdArg, LoginLogger logger, LoginStatusCallback callback, String fourthArg) {
        this.thirdArg = thirdArg;
        this.firstArg = logger;
        this.secondArg = callback;
        this.fourthArg = fourthArg;
    }
}
