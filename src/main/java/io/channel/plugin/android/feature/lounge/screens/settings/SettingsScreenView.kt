/*
 * Settings tab of the lounge. It inflates its layout and wires the navigation bar, and it gives
 * the loading box a custom progress view. It then starts the presenter, whose loading, error or
 * idle states it renders through onStateChanged. Translation and sound/vibrate switches are read
 * from SettingsStore on setup and written back to both SettingsStore and PrefSupervisor. Texting
 * and email switches take their values only from presenter state. Turning them on unsubscribes the
 * user after a confirmation dialog, and turning them off resubscribes right away through
 * UserAction.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenBinding
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView

import io.channel.plugin.android.extension.applyRootWindowSystemBarPadding
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.feature.lounge.screens.settings.view.loader.SettingsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class SettingsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewSettingsScreenBinding>(context), SettingsScreenContract.View {
    /**
     * Built lazily on first read of `presenter`, with this view as its target.
     */
    private val presenterInstance by lazy { SettingsScreenPresenter(this) }

    /**
     * Checked subscription switches mean the user is unsubscribed: true shows the switch on.
     */
    data class State(
        val languageName: String?,
        val unsubscribeTexting: Boolean,
        val unsubscribeEmail: Boolean,
    )

    override fun initBinding(): ChViewSettingsScreenBinding {
        /**
         * Inflated without a parent and not attached; onInitialized adds the root itself.
         */
        return ChViewSettingsScreenBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override val presenter: SettingsScreenContract.Presenter get() = presenterInstance

    override fun onInitialized() {
        addView(binding.root)

        with(binding.chGnbSettings) {
            setTitleKey("ch.tab_title.setting")
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener(loungeActivityDelegate)
        }

        // With no current channel the method stops here. No loading, header, listeners or version
        // text get set up.
        val channel = ChannelStore.get().channelState.get() ?: return
        // Retry re-runs init with the channel id captured at setup.
        binding.chLoadingBoxSettings.onErrorRefreshClickListener = Runnable {
            presenter.init(channel.id)
        }
        with(binding.chLoadingBoxSettings) {
            setProgressView(SettingsScreenLoadingView(this@SettingsScreenView.context).apply {
                setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
            })
        }
        // Called after the progress view and refresh listener are set, so the LoadingState that
        // init sends at once uses that view.
        presenter.init(channel.id)

        // The header is fed by its own selector binding, separate from the presenter's load
        // states.
        SettingsScreenSelector
            .bindSettingsHeaderState(::onHeaderStateChanged)
            .bind(this, BindAction.BIND_SETTINGS_PROFILE)

        binding.chOptionSettingsLanguage.setOnClickListener(::onLanguageRowClicked)
        binding.chSwitchSettingsTranslation.apply {
            // A null stored value counts as unchecked. The switch is set before its listener is
            // attached, so this initial value is not written back to the store or preferences.
            val isChecked = SettingsStore.get().showTranslation.get()
            setChecked(isChecked == true)
            binding.chSwitchSettingsTranslation.setOnCheckedChangeListener(::onTranslationToggled)
        }
        binding.chSwitchSettingsSoundVibrate.apply {
            val isChecked = SettingsStore.get().raiseSoundVibrate.get()
            setChecked(isChecked == true)
            binding.chSwitchSettingsSoundVibrate.setOnCheckedChangeListener(::onSoundVibrateToggled)
        }
        // These two switches get their checked values only from onStateChanged.
        binding.chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener(::onTextingSubscribeToggled)
        binding.chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener(::onEmailSubscribeToggled)
        binding.chButtonSettingsErrorClose.setOnClickListener(::onCloseButtonClicked)
        binding.chButtonSettingsErrorClose.applyRootWindowSystemBarPadding(true, false)
        binding.chTextSettingsVersion.text = String.format("v%s", "12.6.0")
    }

    override fun onStateChanged(loadState: LoadState<State>) {
        // The block runs with the state held in loadState. A null state, as in loading or error,
        // leaves the previous texts and switches as they are.
        binding.chLoadingBoxSettings.setState(loadState) { state ->
            state ?: return@setState
            binding.chTextSettingsLanguage.text = state.languageName
            binding.chSwitchSettingsTextingSubscribe.setChecked(state.unsubscribeTexting, false)
            binding.chSwitchSettingsEmailSubscribe.setChecked(state.unsubscribeEmail, false)
        }

        // The separate close button is shown only on error; loading and idle hide it.
        if (loadState is ErrorState) {
            binding.chButtonSettingsErrorClose.visibility = View.VISIBLE
        } else {
            binding.chButtonSettingsErrorClose.visibility = View.GONE
        }

        // The delegate decides tab bar visibility from the same load state.
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }

    private fun onHeaderStateChanged(state: SettingsHeaderView.State) {
        binding.chViewSettingsHeader.setState(state)
    }

    private fun onLanguageRowClicked(view: View) {
        IntentUtils.setNextActivity(context, LanguageSelectorActivity::class.java).startActivity()
    }

    private fun onTranslationToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Updates the in-memory setting and the persisted preference together.
        SettingsStore.get().showTranslation.set(isChecked)
        PrefSupervisor.setTranslateOption(context, isChecked)
    }

    private fun onSoundVibrateToggled(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsStore.get().raiseSoundVibrate.set(isChecked)
        PrefSupervisor.setPopupAlarm(context, isChecked)
    }

    // Only user-initiated toggles are handled; unsubscribing asks for confirmation first.
    private fun onTextingSubscribeToggled(toggleView: ChToggleView, checked: Boolean, fromUser: Boolean) {
        // Changes not made by the user are skipped. This includes the value set in onStateChanged,
        // so rendering server state never calls updateField. For example, the user turning the
        // switch on opens the dialog, and turning it off sends unsubscribeTexting=false right
        // away.
        if (fromUser) {
            if (checked) {
                val message = ResUtils.getString("ch.settings.subscribe.mobile.description")
                showUnsubscribeAlertDialog(toggleView, "unsubscribeTexting", message)
            } else {
                UserAction.updateField("unsubscribeTexting", false)
            }
        }
    }

    private fun onEmailSubscribeToggled(toggleView: ChToggleView, checked: Boolean, fromUser: Boolean) {
        // Same flow as texting, for the unsubscribeEmail field.
        if (fromUser) {
            if (checked) {
                val message = ResUtils.getString("ch.settings.subscribe.email.description")
                showUnsubscribeAlertDialog(toggleView, "unsubscribeEmail", message)
            } else {
                UserAction.updateField("unsubscribeEmail", false)
            }
        }
    }

    private fun onCloseButtonClicked(view: View) {
        loungeActivityDelegate.onCloseButtonClick()
    }

    /**
     * The dialog cannot be dismissed by back press or an outside touch, so one of the two buttons
     * always decides. The switch therefore ends up unchecked with nothing written, or left checked
     * with the field set to true.
     */
    private fun showUnsubscribeAlertDialog(toggleView: ChToggleView, field: String, message: String) {
        ChannelDialog(context)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(message)
            .addButton(
                ResUtils.getString("ch.common.no"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest),
            ) {
                // "No" reverts the switch to unchecked and sends no update.
                toggleView.setChecked(false, false)
            }
            .addButton(
                ResUtils.getString("ch.common.yes"),
                ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal),
                ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_normal),
            ) {
                // "Yes" keeps the switch checked and sets the given field to true.
                UserAction.updateField(field, true)
            }
            .allowBackpress(false)
            .setCanceledOnTouchOut(false)
            .show()
    }
}
