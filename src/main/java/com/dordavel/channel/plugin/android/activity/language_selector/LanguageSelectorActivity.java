/*
 * Builds a language picker in code and fills it from the chat server's list of available
 * languages; a pick saves that language's code and closes the screen. languages and the adapter
 * are filled together in the same order, so a list position indexes both. The server request is
 * held as a binder and ended when the screen is destroyed.
 */
package com.dordavel.channel.plugin.android.activity.language_selector;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the settings tab's language row leads: the languages the chat server offers, each by its
 * own name; picking one saves it as the user's language on the chat server, makes it the
 * messenger's language (when the plugin has it) and closes the screen.
 */
public class LanguageSelectorActivity extends AppCompatActivity {
    /**
     * Holds the loaded languages in the adapter's order. It stays empty until the request answers,
     * so there is nothing to click before then.
     */
    private final List<Language> languages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Binder request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 3.0 the padding is 48 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(ResUtils.getString(this, "ch.settings.language"));
        content.addView(title);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position maps straight into languages because onLanguagesLoaded fills both lists
            // in one pass.
            String code = languages.get(position).getCode();
            UserAction.updateField("language", code);
            com.dordavel.channel.plugin.android.open.option.Language picked =
                com.dordavel.channel.plugin.android.open.option.Language.fromCode(code);
            // A code the plugin's option enum does not know returns null and leaves the messenger
            // language as it is, although the server has already been sent the code.
            if (picked != null) {
                SettingsStore.get().getLanguage().set(picked);
            }
            finish();
        });
        content.addView(list, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(content);

        request = Api.getAvailableLanguages().call(this::onLanguagesLoaded);
    }

    private void onLanguagesLoaded(List<Language> loaded) {
        // Both lists are cleared first, so a repeated answer replaces the entries instead of
        // appending to them.
        languages.clear();
        languages.addAll(loaded);
        adapter.clear();
        for (Language language : loaded) {
            String name = language.getLocalizedName();
            // The code itself is shown when a language has no localized name, which keeps one
            // adapter entry per language so positions stay aligned.
            adapter.add(name != null ? name : language.getCode());
        }
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.unbind();
        }
        super.onDestroy();
    }
}
