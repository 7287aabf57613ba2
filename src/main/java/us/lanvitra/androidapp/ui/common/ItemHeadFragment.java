/*
 * A plain header fragment: it inflates fragment_item_head and lets ButterKnife fill its price,
 * action-icon and statistic label/value views through the generated ItemHeadFragment_ViewBinding.
 * The Unbinder returned at bind time is kept and released in onDestroyView, which nulls those
 * fields again. Nothing in this class writes values into the views.
 */
package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.R;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ItemHeadFragment extends Fragment {

    /**
     * Set in onCreateView; onDestroyView unbinds it, so it must not be null when the view is
     * destroyed.
     */
    Unbinder unbinder;

    /**
     * The view fields stay package-private because the binding class in the same package assigns
     * them directly.
     */
    TextView price;
    TextView priceUp;
    TextView priceDown;
    ConstraintLayout priceContainer;

    ImageView assessPaint;
    ImageView assessAlert;
    ImageView assessAdd;

    TextView highName;
    TextView high;

    TextView peName;
    TextView pe;

    TextView volumeName;
    TextView volume;

    TextView lowName;
    TextView low;

    TextView pbName;
    TextView pb;

    TextView amountName;
    TextView amount;

    TextView stockValueName;
    TextView stockValue;

    TextView quantityRatioName;
    TextView quantityRatio;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("burning", "onCreateView: ItemHeadFragment : ");
        View v = inflater.inflate(R.layout.fragment_item_head, container, false);
        // Binding happens right after inflation, so every field below is filled before the view is
        // returned.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("burning", "onDestroyView: ItemHeadFragment: ");
        // Unbinding nulls all view fields; a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
