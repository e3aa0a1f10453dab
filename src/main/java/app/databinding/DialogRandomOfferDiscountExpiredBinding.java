package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of dialog_random_offer_discount_expired, which RandomOfferExpiredDialog reads as RandomOfferExpiredBinding. */
public class DialogRandomOfferDiscountExpiredBinding extends RandomOfferExpiredBinding {
    public DialogRandomOfferDiscountExpiredBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
