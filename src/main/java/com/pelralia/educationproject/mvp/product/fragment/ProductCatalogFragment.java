/*
 * Provides a fragment created with an empty argument bundle through newInstance; it declares no
 * layout or behaviour beyond the androidx Fragment base.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ProductCatalogFragment extends Fragment {

    public ProductCatalogFragment() {
        // Required empty public constructor
    }


    public static ProductCatalogFragment newInstance() {
        ProductCatalogFragment fragment = new ProductCatalogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
