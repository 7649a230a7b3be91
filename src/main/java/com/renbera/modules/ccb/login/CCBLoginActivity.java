package com.renbera.modules.ccb.login;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbLoginActivityBinding;
import com.renbera.modules.ccb.ModuleActivity;

/**
 * Placeholder for the CCB login screen until its feature's issue: it only shows its layout.
 */
public class CCBLoginActivity extends ModuleActivity<CcbLoginActivityBinding> {

    @Override
    public void inflateViewBinding() {
        binding = CcbLoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ccb_login_activity;
    }
}
