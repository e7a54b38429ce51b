/*
 * Keeps typed references to the 44 views of the activity_subscription layout that must be present,
 * so callers use final fields instead of repeated id lookups. A view tree comes in through
 * inflate, which builds it from R.layout.activity_subscription and passes it to bind, or directly
 * through bind when the tree already exists. bind looks up each required id under the root in a
 * fixed order and creates the object only after every lookup succeeds. The first id not found ends
 * the search with a NullPointerException that names it. Each reference is set once in the private
 * constructor and never changes.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

/**
 * Implementing ViewBinding lets code that knows only that interface get the root through getRoot.
 * Every other member is either one of the typed view fields or one of the static factories.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * This field stays private and is exposed only through getRoot. bind casts the root to
   * ScrollView, so its type must match the outermost element of the layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnBuy1;

  @NonNull
  public final LinearLayout btnBuy2;

  @NonNull
  public final LinearLayout btnBuy3;

  @NonNull
  public final LinearLayout btnBuy4;

  @NonNull
  public final LinearLayout btnBuy41;

  @NonNull
  public final LinearLayout btnBuy42;

  @NonNull
  public final LinearLayout btnBuy43;

  @NonNull
  public final LinearLayout btnBuy44;

  @NonNull
  public final LinearLayout btnBuySub1;

  @NonNull
  public final LinearLayout btnBuySub2;

  @NonNull
  public final LinearLayout btnScannedBuy1;

  @NonNull
  public final LinearLayout btnScannedBuy2;

  @NonNull
  public final LinearLayout btnScannedBuy3;

  @NonNull
  public final LinearLayout btnScannedBuy4;

  /**
   * This is the first of 14 ImageView fields. They are filled in the same order as the matching
   * constructor parameters.
   */
  @NonNull
  public final ImageView imageScanned1;

  @NonNull
  public final ImageView imageScanned2;

  @NonNull
  public final ImageView imageScanned3;

  @NonNull
  public final ImageView imageScanned4;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageViewSub1;

  @NonNull
  public final ImageView imageViewSub2;

  /**
   * This is the first of 16 TextView fields: ten whose names start with tvPrice, four with
   * tvScannedPrice, and the two label fields after them.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPrice41;

  @NonNull
  public final TextView tvPrice42;

  @NonNull
  public final TextView tvPrice43;

  @NonNull
  public final TextView tvPrice44;

  @NonNull
  public final TextView tvPriceSub1;

  @NonNull
  public final TextView tvPriceSub2;

  @NonNull
  public final TextView tvScannedPrice1;

  @NonNull
  public final TextView tvScannedPrice2;

  @NonNull
  public final TextView tvScannedPrice3;

  @NonNull
  public final TextView tvScannedPrice4;

  /**
   * These two label views are looked up last. A layout without either one is reported only after
   * all 42 earlier ids have been found.
   */
  @NonNull
  public final TextView tvSubscribeLabel;

  @NonNull
  public final TextView tvSubscribeLabel2;

  /**
   * The constructor is private, so bind is the only way to create an instance. It takes the root
   * and the 44 views by position. A change to the view set must update the parameter list, the
   * assignments and the call in bind together. Many neighbouring parameters share a type, so two
   * swapped arguments still compile and silently bind the wrong view to a field.
   */
  private ActivitySubscriptionBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnBuy1,
      @NonNull LinearLayout btnBuy2, @NonNull LinearLayout btnBuy3, @NonNull LinearLayout btnBuy4,
      @NonNull LinearLayout btnBuy41, @NonNull LinearLayout btnBuy42, @NonNull LinearLayout btnBuy43,
      @NonNull LinearLayout btnBuy44, @NonNull LinearLayout btnBuySub1,
      @NonNull LinearLayout btnBuySub2, @NonNull LinearLayout btnScannedBuy1,
      @NonNull LinearLayout btnScannedBuy2, @NonNull LinearLayout btnScannedBuy3,
      @NonNull LinearLayout btnScannedBuy4, @NonNull ImageView imageScanned1,
      @NonNull ImageView imageScanned2, @NonNull ImageView imageScanned3,
      @NonNull ImageView imageScanned4, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView41,
      @NonNull ImageView imageView42, @NonNull ImageView imageView43, @NonNull ImageView imageView44,
      @NonNull ImageView imageViewSub1, @NonNull ImageView imageViewSub2,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull TextView tvPrice4, @NonNull TextView tvPrice41, @NonNull TextView tvPrice42,
      @NonNull TextView tvPrice43, @NonNull TextView tvPrice44, @NonNull TextView tvPriceSub1,
      @NonNull TextView tvPriceSub2, @NonNull TextView tvScannedPrice1,
      @NonNull TextView tvScannedPrice2, @NonNull TextView tvScannedPrice3,
      @NonNull TextView tvScannedPrice4, @NonNull TextView tvSubscribeLabel,
      @NonNull TextView tvSubscribeLabel2) {
    this.rootView = rootView;
    this.btnBuy1 = btnBuy1;
    this.btnBuy2 = btnBuy2;
    this.btnBuy3 = btnBuy3;
    this.btnBuy4 = btnBuy4;
    this.btnBuy41 = btnBuy41;
    this.btnBuy42 = btnBuy42;
    this.btnBuy43 = btnBuy43;
    this.btnBuy44 = btnBuy44;
    this.btnBuySub1 = btnBuySub1;
    this.btnBuySub2 = btnBuySub2;
    this.btnScannedBuy1 = btnScannedBuy1;
    this.btnScannedBuy2 = btnScannedBuy2;
    this.btnScannedBuy3 = btnScannedBuy3;
    this.btnScannedBuy4 = btnScannedBuy4;
    this.imageScanned1 = imageScanned1;
    this.imageScanned2 = imageScanned2;
    this.imageScanned3 = imageScanned3;
    this.imageScanned4 = imageScanned4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageViewSub1 = imageViewSub1;
    this.imageViewSub2 = imageViewSub2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice41 = tvPrice41;
    this.tvPrice42 = tvPrice42;
    this.tvPrice43 = tvPrice43;
    this.tvPrice44 = tvPrice44;
    this.tvPriceSub1 = tvPriceSub1;
    this.tvPriceSub2 = tvPriceSub2;
    this.tvScannedPrice1 = tvScannedPrice1;
    this.tvScannedPrice2 = tvScannedPrice2;
    this.tvScannedPrice3 = tvScannedPrice3;
    this.tvScannedPrice4 = tvScannedPrice4;
    this.tvSubscribeLabel = tvSubscribeLabel;
    this.tvSubscribeLabel2 = tvSubscribeLabel2;
  }

  /**
   * This override narrows the View type declared by ViewBinding to ScrollView. It returns the same
   * object that bind received, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent. The inflater therefore has no container to build
   * LayoutParams from, and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check. If attachToParent is false, parent may be null and only guides the creation
   * of LayoutParams.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. A non-null parent still
    // lets it build fitting LayoutParams from the root's attributes. The view is added in the next
    // step, so it is attached only once.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the inflate path and the direct bind path go through bind. A freshly inflated tree is
    // therefore checked exactly like one supplied from outside.
    return bind(root);
  }

  /**
   * rootView must be the top of an activity_subscription view tree. The lookups search only its
   * descendants, and the returned binding holds all 44 found views along with it.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // The labeled block serves as a forward jump. For example, if btn_buy1 and btn_buy2 are found
    // but btn_buy3 is not, the break at the third check leaves id equal to R.id.btn_buy3. The
    // remaining 41 ids are never searched.
    missingId: {
      // The lookups follow field declaration order, and only the first missing id is ever
      // reported. Adding one absent view to the layout can reveal the next absent one on the
      // following run.
      id = R.id.btn_buy1;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the type of the local variable. A view of a different class under this id therefore
      // fails with ClassCastException at this assignment, before the null check runs.
      LinearLayout btnBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy1 == null) {
        break missingId;
      }

      id = R.id.btn_buy2;
      LinearLayout btnBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy2 == null) {
        break missingId;
      }

      id = R.id.btn_buy3;
      LinearLayout btnBuy3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy3 == null) {
        break missingId;
      }

      id = R.id.btn_buy4;
      LinearLayout btnBuy4 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy4 == null) {
        break missingId;
      }

      id = R.id.btn_buy41;
      LinearLayout btnBuy41 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy41 == null) {
        break missingId;
      }

      id = R.id.btn_buy42;
      LinearLayout btnBuy42 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy42 == null) {
        break missingId;
      }

      id = R.id.btn_buy43;
      LinearLayout btnBuy43 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy43 == null) {
        break missingId;
      }

      id = R.id.btn_buy44;
      LinearLayout btnBuy44 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy44 == null) {
        break missingId;
      }

      id = R.id.btn_buy_sub_1;
      LinearLayout btnBuySub1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySub1 == null) {
        break missingId;
      }

      id = R.id.btn_buy_sub_2;
      LinearLayout btnBuySub2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySub2 == null) {
        break missingId;
      }

      id = R.id.btn_scanned_buy1;
      LinearLayout btnScannedBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScannedBuy1 == null) {
        break missingId;
      }

      id = R.id.btn_scanned_buy2;
      LinearLayout btnScannedBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScannedBuy2 == null) {
        break missingId;
      }

      id = R.id.btn_scanned_buy3;
      LinearLayout btnScannedBuy3 = ViewBindings.findChildViewById(rootView, id);
      if (btnScannedBuy3 == null) {
        break missingId;
      }

      id = R.id.btn_scanned_buy4;
      LinearLayout btnScannedBuy4 = ViewBindings.findChildViewById(rootView, id);
      if (btnScannedBuy4 == null) {
        break missingId;
      }

      // The ImageView lookups begin here, after all 14 LinearLayouts have been found.
      id = R.id.imageScanned1;
      ImageView imageScanned1 = ViewBindings.findChildViewById(rootView, id);
      if (imageScanned1 == null) {
        break missingId;
      }

      id = R.id.imageScanned2;
      ImageView imageScanned2 = ViewBindings.findChildViewById(rootView, id);
      if (imageScanned2 == null) {
        break missingId;
      }

      id = R.id.imageScanned3;
      ImageView imageScanned3 = ViewBindings.findChildViewById(rootView, id);
      if (imageScanned3 == null) {
        break missingId;
      }

      id = R.id.imageScanned4;
      ImageView imageScanned4 = ViewBindings.findChildViewById(rootView, id);
      if (imageScanned4 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageViewSub1;
      ImageView imageViewSub1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSub1 == null) {
        break missingId;
      }

      id = R.id.imageViewSub2;
      ImageView imageViewSub2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSub2 == null) {
        break missingId;
      }

      // The TextView lookups begin here. At this point 28 views have already been found under the
      // root.
      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_price41;
      TextView tvPrice41 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice41 == null) {
        break missingId;
      }

      id = R.id.tv_price42;
      TextView tvPrice42 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice42 == null) {
        break missingId;
      }

      id = R.id.tv_price43;
      TextView tvPrice43 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice43 == null) {
        break missingId;
      }

      id = R.id.tv_price44;
      TextView tvPrice44 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice44 == null) {
        break missingId;
      }

      id = R.id.tv_price_sub_1;
      TextView tvPriceSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSub1 == null) {
        break missingId;
      }

      id = R.id.tv_price_sub_2;
      TextView tvPriceSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSub2 == null) {
        break missingId;
      }

      id = R.id.tv_scanned_price1;
      TextView tvScannedPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_scanned_price2;
      TextView tvScannedPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_scanned_price3;
      TextView tvScannedPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_scanned_price4;
      TextView tvScannedPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedPrice4 == null) {
        break missingId;
      }

      id = R.id.tvSubscribeLabel;
      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel == null) {
        break missingId;
      }

      id = R.id.tvSubscribeLabel2;
      TextView tvSubscribeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel2 == null) {
        break missingId;
      }

      // This line is reached only when all 44 lookups returned non-null views. The ScrollView cast
      // is checked only now, so a wrong root type causes a ClassCastException rather than the
      // missing-id message.
      return new ActivitySubscriptionBinding((ScrollView) rootView, btnBuy1, btnBuy2, btnBuy3,
          btnBuy4, btnBuy41, btnBuy42, btnBuy43, btnBuy44, btnBuySub1, btnBuySub2,
          btnScannedBuy1, btnScannedBuy2, btnScannedBuy3, btnScannedBuy4, imageScanned1,
          imageScanned2, imageScanned3, imageScanned4, imageView1, imageView2, imageView3,
          imageView4, imageView41, imageView42, imageView43, imageView44, imageViewSub1,
          imageViewSub2, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPrice41, tvPrice42, tvPrice43,
          tvPrice44, tvPriceSub1, tvPriceSub2, tvScannedPrice1, tvScannedPrice2, tvScannedPrice3,
          tvScannedPrice4, tvSubscribeLabel, tvSubscribeLabel2);
    }
    // getResourceName turns the numeric id into its full resource name, which keeps the message
    // readable. For a missing btn_buy3 the name ends in id/btn_buy3. An id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers do not have to handle it. A layout that lacks
    // a required view fails on the first bind rather than later, when its field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
