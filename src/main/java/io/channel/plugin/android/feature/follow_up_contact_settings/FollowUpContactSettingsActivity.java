/*
 * Builds a form in code with a title, an email field and a mobile number field, each filled from
 * the stored user's profile. addField makes each label and input pair and returns the input so the
 * save button's listener can read it later. Save puts both trimmed values together into the
 * profile field through UserAction and closes the screen.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the channel follows the user up (the settings header's edit button): the email and mobile
 * number of the user's profile, shown as stored and saved to the chat server.
 */
public class FollowUpContactSettingsActivity extends AppCompatActivity {
    private EditText emailInput;
    private EditText mobileNumberInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels for the padding; at density 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(ResUtils.getString(this, "ch.follow_up.title"));
        content.addView(title);

        // The user may be null here; addField then leaves both fields empty.
        User user = UserStore.get().getUser().get();
        emailInput = addField(content, "ch.follow_up.email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, user, "email");
        mobileNumberInput = addField(content, "ch.follow_up.mobile_number", InputType.TYPE_CLASS_PHONE, user, "mobileNumber");

        Button save = new Button(this);
        save.setText(ResUtils.getString(this, "ch.common.save"));
        save.setOnClickListener(v -> {
            Map<String, Object> profile = new HashMap<>();
            // Both keys are always put, so a cleared field is sent as an empty string and is never
            // left out.
            profile.put("email", emailInput.getText().toString().trim());
            profile.put("mobileNumber", mobileNumberInput.getText().toString().trim());
            UserAction.updateField("profile", profile);
            // The screen closes right after the call; nothing here waits for or shows its result.
            finish();
        });
        content.addView(save);
        setContentView(content);
    }

    private EditText addField(LinearLayout content, String labelKey, int inputType, User user, String profileKey) {
        TextView label = new TextView(this);
        label.setText(ResUtils.getString(this, labelKey));
        content.addView(label);
        EditText input = new EditText(this);
        // The given input type is ORed onto the text class rather than used alone.
        input.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
        Object value = user != null ? user.getProfileValue(profileKey) : null;
        // A missing user or profile value shows an empty field; other values are shown through
        // toString.
        input.setText(value != null ? value.toString() : "");
        content.addView(input);
        return input;
    }
}
