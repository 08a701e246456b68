package com.lannorel.android.RepGenealogy;

import com.lannorel.android.Genology.GenologyActivity;
import com.lannorel.android.Genology.GenologyManager;

/**
 * Rep. genealogy: the genealogy screen over the repurchase tree (AllCode.asp, then RepChainA.asp
 * for the chosen code), with the repurchase points of each side.
 */
public class RepGenealogyActivity extends GenologyActivity {

    @Override
    protected GenologyManager manager() {
        return GenologyManager.getRepInstance();
    }

    @Override
    protected String title() {
        return "Rep. Genealogy";
    }
}
