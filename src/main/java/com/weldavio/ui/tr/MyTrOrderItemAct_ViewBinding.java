/*
 * Binds the single orderView field of MyTrOrderItemAct and clears it in unbind. It implements
 * Unbinder directly, with no base binding to chain to.
 */
package com.weldavio.ui.tr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.widget.OrderView;

public class MyTrOrderItemAct_ViewBinding implements Unbinder {
	private MyTrOrderItemAct target;

	@UiThread
	public MyTrOrderItemAct_ViewBinding(MyTrOrderItemAct target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyTrOrderItemAct_ViewBinding(MyTrOrderItemAct target, View source) {
		this.target = target;

		target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", OrderView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyTrOrderItemAct target = this.target;
		// A second unbind throws, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.orderView = null;
	}
}
