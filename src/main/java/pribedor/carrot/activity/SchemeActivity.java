/*
 * Receives deep links and passes each one on to the screen it names. Once the base permission flow
 * completes, handleInitialIntent first offers the intent to Airbridge and otherwise routes the
 * intent's URI. routeDeepLink chooses a target by host: cart, basket, payment, or MainActivity for
 * any other host. The "just" parameter picks between opening the target screen directly and going
 * through MainActivity with a flag extra. After routing, the activity clears the base's pending
 * deep link and finishes without a transition.
 */
package pribedor.carrot.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import co.ab180.airbridge.Airbridge;

import java.util.List;
import java.util.Set;

import pribedor.carrot.production.R;

import unnamed.BasePermissionActivity;
import unnamed.CartItem2;
import unnamed.DialogHelper;
import unnamed.Logger2;
import unnamed.PaymentIntentFactory;
import unnamed.StringHelper;

/**
 * 딥링크 커스텀 스킴을 수신합니다
 * 이 클래스는, 딥링크의 브릿지 역할을 합니다
 */
public class SchemeActivity extends BasePermissionActivity {

    /**
     * Returns null when the key is absent from the URI's query parameter names.
     */
    public static String getQueryParamIfPresent(final Set<String> params, final Uri uri, final String key) {
        if (params.contains(key)) {
            return uri.getQueryParameter(key);
        }
        return null;
    }

    @Override
    public final void onPermissionGranted() {
        // Nothing to ask: the base routes the starting intent once the permission is granted.
    }

    @Override
    public final void onPermissionDenied() {
        DialogHelper.showPermissionDialog(
                this,
                getString(R.string.request_phone_state_perm),
                null
        );
    }

    public final void routeDeepLink(Uri uri) {
        // A null URI or a URI without a host skips everything, including finishing the activity.
        if (uri != null && uri.getHost() != null) {
            Intent routed = null;
            String action, just;
            List<String> paths;
            String host = uri.getHost();

            switch (host) {
                case "cart":
                    final Set<String> cartParams = uri.getQueryParameterNames();
                    action = getQueryParamIfPresent(cartParams, uri, "action");
                    just = getQueryParamIfPresent(cartParams, uri, "just");
                    // StringHelper.isTruthy decides whether to open the target screen directly
                    // instead of going through MainActivity.
                    final boolean needJustGoCart = StringHelper.isTruthy(just);

                    // A view action with "just" set opens the cart confirmation directly.
                    // Otherwise MainActivity opens with the "cvr" flag.
                    if ("view".equals(action)) {
                        routed = needJustGoCart
                                ? CartConfirmActivity.createIntent(this)
                                : MainActivity.createIntent(this).putExtra("cvr", true);
                    } else if ("add".equals(action)) {
                        final String productIdInString = getQueryParamIfPresent(cartParams, uri, "product_seq");
                        // An add action needs product_seq to parse as a Long. If it doesn't,
                        // routed stays null and nothing is started.
                        final Long pid = StringHelper.parseLong(productIdInString);
                        if (pid != null) {
                            final String quantityInString = getQueryParamIfPresent(cartParams, uri, "amount");
                            Integer amount = null;
                            // The amount is optional. With product_seq=12 and amount=x, parsing
                            // fails, the failure is logged, and MainActivity receives
                            // CartItem2(12, null).
                            if (!StringHelper.isBlank(quantityInString) && quantityInString != null) {
                                try {
                                    amount = Integer.parseInt(quantityInString);
                                } catch (NumberFormatException e) {
                                    Logger2.debug("cannot parse to integer");
                                }
                            }
                            routed = MainActivity.createIntent(this).putExtra("p.i.a.t.c.r", new CartItem2(pid, amount));
                        }
                    }
                    break;
                case "basket":
                    final Set<String> basketParams = uri.getQueryParameterNames();
                    action = getQueryParamIfPresent(basketParams, uri, "action");
                    paths = uri.getPathSegments();
                    just = getQueryParamIfPresent(basketParams, uri, "just");
                    final boolean needJustGoBasket = StringHelper.isTruthy(just);

                    // The order id is the first path segment. A view with "just" set and a segment
                    // of 42 opens OrderDetailActivity for 42. A non-numeric segment breaks out
                    // with routed left null.
                    if ("view".equals(action) && !paths.isEmpty()) {
                        final String orderIdInString = paths.get(0);
                        final Long orderId = StringHelper.parseLong(orderIdInString);
                        if (orderId == null) {
                            break;
                        }
                        if (needJustGoBasket) {
                            routed = OrderDetailActivity.createIntent(this, orderId);
                        } else {
                            routed = MainActivity.createIntent(this);
                            routed.putExtra("dvr", orderId);
                        }
                    }
                    break;
                case "payment":
                    final Set<String> payParams = uri.getQueryParameterNames();
                    just = getQueryParamIfPresent(payParams, uri, "just");
                    final boolean needJustGoPayment = StringHelper.isTruthy(just);

                    action = getQueryParamIfPresent(payParams, uri, "action");
                    // Only the register action routes. It opens the payment registration intent
                    // directly, or MainActivity with "rpmvr" when "just" is not set.
                    if ("register".equals(action)) {
                        routed = needJustGoPayment
                                ? PaymentIntentFactory.createIntent(this)
                                : MainActivity.createIntent(this).putExtra("rpmvr", true);
                    }
                    break;
                default:
                    // Any other host just opens MainActivity.
                    routed = MainActivity.createIntent(this);
                    break;
            }

            // When no target was chosen, nothing is started, but the activity still finishes
            // below.
            if (routed != null) {
                routed.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(routed);
            }

            // Clearing the base's pending deep link before finishing keeps this link from being
            // handled a second time.
            delegate.pendingDeepLink = null;
            finishAfterTransition();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final String getScreenName() {
        return getString(R.string.scheme_page);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startPermissionCheck();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Airbridge is offered getIntent(), while the fallback routes the data of the intent just
        // received.
        if (Airbridge.handleDeeplink(getIntent(), this::routeDeepLink)) {
            return;
        }
        routeDeepLink(intent.getData());
    }

    @Override
    public final void handleInitialIntent() {
        // When Airbridge reports that it handled the link, it calls routeDeepLink itself, so the
        // direct call is skipped.
        if (Airbridge.handleDeeplink(getIntent(), this::routeDeepLink)) {
            return;
        }
        routeDeepLink(getIntent().getData());
    }
}
