/*
 * Opens the account-upgrade screen from the home fragment. The screen's argument bundle carries a
 * fixed login source for the update-user-info dialog.
 */
package com.meta.box.ui.home

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meta.box.data.model.LoginSource
import com.meta.box.party.R
import com.meta.box.ui.accountsetting.AccountUpgradeFragmentArgs

class AccountUpgradeNavigation(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        val args = AccountUpgradeFragmentArgs(LoginSource.ACCOUNT_MINE_DIALOG_UPDATE_USER_INFO)
        val bundle = args.toBundle()
        // Passing null NavOptions adds no launch or animation options of its own.
        fragment.findNavController().navigate(R.id.account_upgrade, bundle, null as NavOptions?)
    }
}
