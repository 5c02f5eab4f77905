/*
 * Turns a background work's input into a chat plugin boot config, as an RxJava function with two
 * behaviours picked by an id. With id 0 it reads a parcelled user record from the work data, shuts
 * down any booted chat session, fills a profile from the record and wraps the config in a Maybe.
 * With any other id it logs the incoming error and yields an empty Maybe, so the error is not
 * passed on downstream.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.model.Profile;

import io.channel.plugin.android.enumerate.BubblePosition;
import io.channel.plugin.android.open.option.BubbleOption;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import pribedor.carrot.worker.ChannelIOBootWork;

public final class ChannelBootFunction implements Function {
    /**
     * Chooses the branch of apply: 0 builds the config, any other value handles a failure.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Supplies the plugin key and channel button option that go into the config.
     */
    public final /* synthetic */ ChannelIOBootWork f$0;

    public /* synthetic */ ChannelBootFunction(ChannelIOBootWork channelIOBootWork, int i2) {
        this.$r8$classId = i2;
        this.f$0 = channelIOBootWork;
    }

    @Override
    public final Object apply(Object obj) {
        // Id 0 turns the work's input data into a Maybe of the boot config; any other id treats the
        // input as a failure and gives an empty Maybe.
        switch (this.$r8$classId) {
            case 0:
                ChannelIOBootWork channelIOBootWork = this.f$0;
                Data initParams = (Data) obj;
                // Throws a NullPointerException here if the work is null, before anything else
                // runs.
                channelIOBootWork.getClass();
                // Stays empty when the plugin is not initialized or no user record can be read.
                Object obj2 = Maybe.empty();
                if (ChannelIO.isInitialized()) {
                    // The user info is stored as a boxed byte array holding a parcelled UserInfo
                    Object rawUserInfo = initParams.getKeyValueMap().get("d.u.i");
                    byte[] userInfoBytes = null;
                    // Any other stored type, or a missing key, leaves the bytes null and the
                    // result empty.
                    if (rawUserInfo instanceof Byte[]) {
                        Byte[] boxedBytes = (Byte[]) rawUserInfo;
                        userInfoBytes = new byte[boxedBytes.length];
                        for (int i = 0; i < boxedBytes.length; i++) {
                            userInfoBytes[i] = boxedBytes[i];
                        }
                    }
                    Parcelable.Creator<UserInfoParcelable> creator = UserInfoParcelable.CREATOR;
                    UserInfoParcelable userInfo = null;
                    if (userInfoBytes != null) {
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(userInfoBytes, 0, userInfoBytes.length);
                        // Rewinds after unmarshalling so the creator reads from the start of the
                        // bytes.
                        parcel.setDataPosition(0);
                        userInfo = creator.createFromParcel(parcel);
                        parcel.recycle();
                    }
                    if (userInfo != null) {
                        Profile property = Profile.create().setMobileNumber(CommonUtils.getPhoneNumber()).setName(userInfo.name);
                        // An already booted session is shut down before its profile is replaced.
                        if (ChannelIO.isBooted()) {
                            ChannelIO.shutdown();
                        }
                        property.setProperty("username", userInfo.name);
                        property.setProperty("company", userInfo.company);
                        if (userInfo.address != null) {
                            property.setProperty("address", userInfo.address);
                            // Contact is stored only when an address exists.
                            property.setProperty("contact", userInfo.contact);
                        }
                        if (userInfo.localOffice != null) {
                            property.setProperty("localOffice", userInfo.localOffice);
                        } else {
                            // A fixed placeholder text is stored when no local office is known.
                            property.setProperty("localOffice", "지사정보 없음");
                        }
                        // A null member id is passed on as null; the bubble sits at the bottom
                        // with an offset of 30.
                        BootConfig bootConfig = BootConfig.create(channelIOBootWork.pluginKey).setMemberId(userInfo.memberId != null ? userInfo.memberId.toString() : null).setChannelButtonOption(channelIOBootWork.buttonOption).setBubbleOption(new BubbleOption(BubblePosition.BOTTOM, Float.valueOf(30.0f))).setProfile(property).setUnsubscribeEmail(Boolean.FALSE).setUnsubscribeTexting(Boolean.FALSE).setTrackDefaultEvent(Boolean.TRUE).setHidePopup(Boolean.FALSE);
                        Objects.requireNonNull(bootConfig, "item is null");
                        obj2 = Maybe.just(bootConfig);
                    }
                }
                return obj2;
            default:
                Throwable th2 = (Throwable) obj;
                this.f$0.getClass();
                // Logging and returning empty lets the chain finish without an item instead of
                // failing.
                Logger2.logError(th2, "user info refresh failed");
                return Maybe.empty();
        }
    }
}
