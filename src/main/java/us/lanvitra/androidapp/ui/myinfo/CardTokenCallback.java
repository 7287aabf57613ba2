/*
 * Receives the result of a Stripe card tokenization started from a BuyStripeFragment. On failure
 * it hides the fragment's loading view and shows a long toast. On success it passes the token id,
 * together with the fragment's purchase id and transaction id, to the fragment's presenter.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.widget.Toast;

import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import us.lanvitra.androidapp.R;

class CardTokenCallback implements TokenCallback {
    final BuyStripeFragment fragment;
    final Card card;

    CardTokenCallback(BuyStripeFragment fragment, Card card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onError(Exception error) {
        // Show localized error message
        fragment.hideLoading2();
        // A UnionPay card gets the fixed unsupported-card message instead of the error's own
        // localized text.
        if ("UnionPay".equals(card.getBrand())) {
            Toast.makeText(fragment.getContext(), R.string.unsupported_card,
                    Toast.LENGTH_LONG
            ).show();
        }
        else {
            Toast.makeText(fragment.getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onSuccess(Token token) {
        String tokenId = token.getId();
        fragment.presenter.queryPaymentResult(tokenId, fragment.purchaseId,
                fragment.transactionId, "PROD");
    }
}
