/*
 * Renders a settings-screen header from one State value. setState first fills the avatar and name
 * shared by both variants, then branches. A channel shows its name plus an optional tappable
 * homepage link. A user shows an optional name, either contact details or a contact prompt, and an
 * optional edit button. Each branch sets visibility for the views it uses, so calling setState
 * again with another state replaces the earlier layout.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSettingsHeaderBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.setBold
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec

internal class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewSettingsHeaderBinding>(context, attrs, defStyleAttr) {
    /**
     * Holds the data common to both header variants: name may be null, while profile is always
     * required and feeds the avatar.
     */
    sealed class State(
        val name: String?,
        val profile: ProfileEntity
    ) {
        class User(
            name: String?,
            profile: ProfileEntity,
            val mobileNumber: String?,
            val email: String?,
            val editable: Boolean,
            val showName: Boolean
        ) :
            State(name, profile) {
            /**
             * Computed once when the state is built. Only null counts as missing, so an empty
             * string for either field still makes this true and shows the contact row instead of
             * the prompt.
             */
            val hasContact = mobileNumber != null || email != null
        }

        /**
         * A channel header has no contact fields and no edit button; only the homepage link
         * varies.
         */
        class Channel(
            name: String?,
            profile: ProfileEntity,
            val homepageUrl: String?
        ) :
            State(name, profile)
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChPluginViewSettingsHeaderBinding {
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // setState reaches them through this binding.
        return ChPluginViewSettingsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setState(state: State) {
        binding.chAvatarSettingsHeader.set(state.profile)
        binding.chTextSettingsHeaderName.text = state.name
        binding.chTextSettingsHeaderName.setTextColor(ColorSpec.Semantic(R.color.ch_txt_black_darkest))
        binding.chTextSettingsHeaderName.setBold(true)

        when (state) {
            is State.Channel -> {
                // A channel always shows its name and hides the user-only contact row and edit
                // button.
                binding.chTextSettingsHeaderName.visibility = View.VISIBLE
                binding.chLayoutSettingsHeaderUserDescription.visibility = View.GONE
                binding.chButtonSettingsHeaderEdit.visibility = View.GONE

                with(binding.chTextSettingsHeaderDescription) {
                    // isNullOrEmpty hides the link for an empty URL as well as for null, unlike
                    // the null-only checks in the User branch.
                    if (state.homepageUrl.isNullOrEmpty()) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                        this.text = state.homepageUrl
                        this.setOnClickListener {
                            IntentUtils
                                .setUrl(this@SettingsHeaderView.context, (state as State.Channel).homepageUrl)
                                .startActivity()
                        }
                    }
                }
            }

            is State.User -> {
                with(binding.chTextSettingsHeaderName) {
                    // When shown, the name is set again through textSpec and is bold only if
                    // non-empty, which overrides the unconditional bold applied above.
                    if (state.showName) {
                        this.visibility = View.VISIBLE
                        this.textSpec = TextSpec.Plain(state.name)
                        this.setBold(state.name.isNullOrEmpty().not())
                    } else {
                        this.visibility = View.GONE
                    }
                }

                with(binding.chTextSettingsHeaderDescription) {
                    // The description serves as a prompt here: it shows the translated ch.contact
                    // text only when both number and email are null; otherwise the contact row
                    // takes its place.
                    if (state.hasContact.not()) {
                        this.visibility = View.VISIBLE
                        this.text = "ch.contact".translate(this@SettingsHeaderView.context)
                    } else {
                        this.visibility = View.GONE
                    }
                }

                with(binding.chLayoutSettingsHeaderUserDescription) {
                    if (state.hasContact) {
                        this.visibility = View.VISIBLE

                        with(binding.chTextSettingsHeaderMobileNumber) {
                            // Each field hides on its own null. For example, with mobileNumber
                            // null and email set, only the email shows and the bullet below stays
                            // hidden.
                            if (state.mobileNumber == null) {
                                this.visibility = View.GONE
                            } else {
                                this.visibility = View.VISIBLE
                                // The raw number goes through ParseUtils.formatPhoneNumber with
                                // this view's context, and the formatted result is what appears.
                                this.text = ParseUtils.formatPhoneNumber(
                                    this@SettingsHeaderView.context,
                                    state.mobileNumber
                                )
                            }
                        }

                        with(binding.chTextSettingsHeaderEmail) {
                            if (state.email == null) {
                                this.visibility = View.GONE
                            } else {
                                this.visibility = View.VISIBLE
                                this.text = state.email
                            }
                        }

                        // The bullet separates the number and the email, so it shows only with both
                        with(binding.chImageSettingsHeaderBullet) {
                            if (state.mobileNumber != null && state.email != null) {
                                this.visibility = View.VISIBLE
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                    } else {
                        this.visibility = View.GONE
                    }
                }

                with(binding.chButtonSettingsHeaderEdit) {
                    // Only editable users get the button. Tapping it starts
                    // FollowUpContactSettingsActivity through IntentUtils, passing only the
                    // context and the activity class.
                    if (state.editable) {
                        this.visibility = View.VISIBLE
                        this.setOnClickListener {
                            IntentUtils
                                .setNextActivity(
                                    this@SettingsHeaderView.context,
                                    FollowUpContactSettingsActivity::class.java
                                )
                                .startActivity()
                        }
                    } else {
                        this.visibility = View.GONE
                    }
                }
            }
        }
    }
}
