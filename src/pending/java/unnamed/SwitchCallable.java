/*
 * A Callable whose kind picks the task and fixes how receiver and otherArg are cast. Kinds 0 and 1
 * change a stored cart entry and return the reloaded cart. Kind 2 sends an intent to the app's
 * messaging service and returns a status code. Kind 4 checks a notice's viewed state and records
 * it, and the last kind only checks that state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.facebook.internal.LockOnGetVariable;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;

import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.network.rest.model.product.Product;
import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.persist.model.ViewedNotice;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object otherArg;

    public SwitchCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.otherArg = obj2;
    }

    @Override
    public final Object call() throws Exception {
        int result2;
        boolean started;
        switch (this.kind) {
            case 0:
                CartService cartService = (CartService) this.receiver;
                cartService.getClass();
                ProductItem productItem = (ProductItem) this.otherArg;
                Cart findCart = cartService.findCart(productItem.product.getId());
                // The new amount adds the selected amount to what the cart already holds: 2 in the
                // cart plus 3 selected gives 5, which must lie between the product's minimum and
                // maximum.
                int amount = findCart.getAmount() + productItem.selectedAmount;
                Product product = productItem.product;
                if (product.getMinAmount() > amount) {
                    // Falling below the minimum throws a RuntimeException, and so does going over
                    // the maximum below; the stored entry stays unchanged.
                    throw new RuntimeException("장바구니에 최소수량 이상으로 넣어야 합니다.");
                }
                if (product.getMaxAmount() < amount) {
                    throw new RuntimeException("장바구니에 최대수량 이상으로 넣을 수 없습니다.");
                }
                findCart.setAmount(amount);
                // The stored price is the sale price times the amount, narrowed to int.
                findCart.setPrice((int) (product.getSalePrice() * amount));
                cartService.box.put(findCart);
                return cartService.loadCart();
            case 1:
                CartService cartService2 = (CartService) this.receiver;
                cartService2.getClass();
                CartItem cartItem = (CartItem) this.otherArg;
                long id = cartItem.product.getId();
                // The held quantity replaces the stored amount rather than adding to it.
                int quantity = cartItem.quantityHolder.value;
                Cart findCart2 = cartService2.findCart(id);
                findCart2.setAmount(quantity);
                findCart2.setPrice((int) (cartItem.product.getSalePrice() * quantity));
                cartService2.box.put(findCart2);
                return cartService2.loadCart();
            case 2:
                Context context = (Context) this.receiver;
                Intent intent = (Intent) this.otherArg;
                MessagingServiceStarter starter = MessagingServiceStarter.getInstance();
                starter.getClass();
                Log.isLoggable("FirebaseMessaging", 3);
                ((ArrayDeque) starter.pendingIntents).offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                String targetPkg = null;
                // The service class name is resolved once under the starter's lock and cached for
                // later calls.
                synchronized (starter) {
                    String cached = (String) starter.cachedServiceName;
                    if (cached != null) {
                        targetPkg = cached;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        if (resolveService != null && resolveService.serviceInfo != null) {
                            ServiceInfo serviceInfo = resolveService.serviceInfo;
                            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                // A name that starts with "." is relative, so the package name is
                                // prefixed: ".Svc" in package p becomes "p.Svc".
                                if (serviceInfo.name.startsWith(".")) {
                                    starter.cachedServiceName = context.getPackageName() + serviceInfo.name;
                                } else {
                                    starter.cachedServiceName = serviceInfo.name;
                                }
                                targetPkg = (String) starter.cachedServiceName;
                            } else {
                                // A service in another package, or one without a name, is only
                                // logged; no class name is set, so the intent targets only the
                                // action and package.
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                if (targetPkg != null) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    intent2.setClassName(context.getPackageName(), targetPkg);
                }
                try {
                    // shouldUseStarter decides whether the start goes through
                    // BackgroundServiceStarter or directly through startService.
                    if (starter.shouldUseStarter(context)) {
                        started = BackgroundServiceStarter.start(context, intent2) != null;
                    } else {
                        started = context.startService(intent2) != null;
                    }
                    if (started) {
                        // The codes are -1 when started, 404 when no service is found, 401 on
                        // SecurityException, and 402 on IllegalStateException.
                        result2 = -1;
                    } else {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        result2 = 404;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    result2 = 401;
                } catch (IllegalStateException e2) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
                    result2 = 402;
                }
                return Integer.valueOf(result2);
            case 3:
                return LockOnGetVariable.a((LockOnGetVariable) this.receiver, (Callable) this.otherArg);
            case 4:
                NoticeRepository noticeRepository = (NoticeRepository) this.receiver;
                String hash = (String) this.otherArg;
                // The state from before this call is returned: the first call for a hash gives
                // false and stores a ViewedNotice, and later calls give true.
                Boolean isViewed = noticeRepository.isViewed(hash);
                if (!isViewed.booleanValue()) {
                    ViewedNotice ofHash = ViewedNotice.ofHash(hash);
                    noticeRepository.box.put(ofHash);
                }
                return isViewed;
            default:
                NoticeRepository noticeRepository2 = (NoticeRepository) this.receiver;
                noticeRepository2.getClass();
                // This kind only reads the viewed state of the notice's hash and writes nothing.
                return noticeRepository2.isViewed(((NoticeResponse) this.otherArg).getHash());
        }
    }
}
