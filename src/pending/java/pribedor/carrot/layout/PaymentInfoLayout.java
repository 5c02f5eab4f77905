/*
 * Card registration form with month and year spinners, a card number field, business number and
 * password fields with validators, an apply button and a card privacy policy link. All wiring
 * happens in the constructor, and every listener gets this layout. onNext only fills and shows the
 * registered-card line from a CardInfo; the error and completion callbacks do nothing.
 * getFormattedCardNumber splits the typed number into dash-separated groups.
 */
package pribedor.carrot.layout;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import pribedor.carrot.production.R;

import unnamed.ApplyClickListener;
import unnamed.BusinessNumberValidator;
import unnamed.CardInfo;
import unnamed.CarrotContext;
import unnamed.FocusChangeListener;
import unnamed.LayoutId;
import unnamed.LinkSpan;
import unnamed.MonthSelectedListener;
import unnamed.PasswordValidator;
import unnamed.ScreenHolder;
import unnamed.SpinnerItemAdapter;
import unnamed.StringUtils;
import unnamed.YearSelectedListener;

@LayoutId(R.layout.payment_info_layout)
public class PaymentInfoLayout extends CarrotObservableBaseLayout {
    /**
     * Built in the constructor from the date_month and date_year string arrays, sharing one
     * dropdown item layout.
     */
    public ArrayAdapter<String> monthAdapter;
    public ArrayAdapter<String> yearAdapter;

    @BindView(R.id.bornBusinessNumberLayout)
    public TextInputLayout bornBusinessNumberLayout;

    @BindView(R.id.passwordLayout)
    public TextInputLayout passwordLayout;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.toolbar_title) public TextView titleView;
    @BindView(R.id.monthSpinner) public Spinner monthSpinner;
    @BindView(R.id.yearSpinner) public Spinner yearSpinner;
    @BindView(R.id.cardNumber) public TextInputEditText cardNumber;
    @BindView(R.id.bornBusinessNumber) public TextInputEditText bornBusinessNumber;
    @BindView(R.id.password) public TextInputEditText password;
    @BindView(R.id.cardPrivacyPolicyTextView) public TextView cardPrivacyPolicyTextView;
    @BindView(R.id.paymentInfoRegCardArea) public LinearLayout paymentInfoRegCardArea;
    @BindView(R.id.paymentInfoRegCardText) public TextView paymentInfoRegCardText;
    @BindView(R.id.paymentInfoApplyBtn) public LinearLayout paymentInfoApplyBtn;

    public PasswordValidator passwordValidator;
    public BusinessNumberValidator bornBusinessNumberValidator;
    public static final int DEFAULT_VALUE = 0;

    public PaymentInfoLayout(final ScreenHolder screenHolder) {
        super(screenHolder);

        final CarrotContext context = screenHolder.context;
        final List<String> months =
                Arrays.asList(context.getResources().getStringArray(R.array.date_month));
        final List<String> years =
                Arrays.asList(context.getResources().getStringArray(R.array.date_year));

        monthAdapter =
                new SpinnerItemAdapter(
                        this, context, R.layout.payment_info_spinner_dropdown_item, R.id.spinnerItemText, months);
        yearAdapter =
                new SpinnerItemAdapter(
                        this, context, R.layout.payment_info_spinner_dropdown_item, R.id.spinnerItemText, years);
        monthSpinner.setAdapter(monthAdapter);
        yearSpinner.setAdapter(yearAdapter);

        // Both spinners start at index 0 without animation, before their selection listeners are
        // attached.
        monthSpinner.setSelection(DEFAULT_VALUE, false);
        yearSpinner.setSelection(DEFAULT_VALUE, false);

        monthSpinner.setOnItemSelectedListener(new MonthSelectedListener(this));
        yearSpinner.setOnItemSelectedListener(new YearSelectedListener(this));

        paymentInfoApplyBtn.setOnClickListener(new ApplyClickListener(this));

        // Each validator is tied to the TextInputLayout around its field. Focus changes on the
        // password and business number fields go to FocusChangeListener.
        passwordValidator = new PasswordValidator(passwordLayout);
        bornBusinessNumberValidator = new BusinessNumberValidator(bornBusinessNumberLayout);

        password.setOnFocusChangeListener(new FocusChangeListener(this));
        bornBusinessNumber.setOnFocusChangeListener(new FocusChangeListener(this));

        // The span runs from 0 to the text's length, so the whole button text carries the policy
        // URL and link color.
        SpannableString spanString =
                new SpannableString(
                        context.getString(R.string.payment_info_card_privacy_policy_btn_text));
        final String cardPolicyUrl = context.getString(R.string.card_privacy_policy_url);
        spanString.setSpan(new LinkSpan(cardPolicyUrl, R.color.payment_info_card_privacy_policy_text), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardPrivacyPolicyTextView.setText(spanString);
        // LinkMovementMethod makes taps reach the span; without it the link text would not
        // respond.
        cardPrivacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * Expects a CardInfo. Formats its card company and number example into
     * payment_info_registered_card_text_2, then makes the registered-card area visible.
     */
    @Override
    public void onNext(final Object data) {
        final CardInfo cardInfo = (CardInfo) data;

        final String cardCompany = cardInfo.getCardCompany();
        final String numberExample = cardInfo.getNumberExample();
        final String registeredCardText =
                screenHolder.context.getString(
                        R.string.payment_info_registered_card_text_2,
                        cardCompany,
                        numberExample);
        paymentInfoRegCardText.setText(registeredCardText);
        paymentInfoRegCardArea.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty string for fewer than 15 characters, and throws NullPointerException if
     * getText() is null. Otherwise the text is cut at 4, 8 and 12, so 1234567812345678 gives 1234,
     * 5678, 1234 and 5678, and a 15-character number leaves 3 digits in the last group. The first
     * three groups are joined with dashes here and passed to StringUtils.join with a dash and the
     * rest.
     */
    public String getFormattedCardNumber() {
        if (Objects.requireNonNull(cardNumber.getText()).toString().length() < 15) {
            return "";
        }
        String first = cardNumber.getText().toString().substring(0, 4);
        String second = cardNumber.getText().toString().substring(4, 8);
        String third = cardNumber.getText().toString().substring(8, 12);
        String fourth = cardNumber.getText().toString().substring(12);

        return StringUtils.join(
                new StringBuilder().append(first).append("-").append(second).append("-").append(third),
                "-",
                fourth);
    }
}
