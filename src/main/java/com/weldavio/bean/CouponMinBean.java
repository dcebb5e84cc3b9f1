/*
 * Wraps a total and a list of nested DataBean entries, each with its own accessors and toString. A
 * DataBean carries coupon fields like those in CouponData, without received or seller_id, and adds
 * two selection fields, isSelect and type. Neither class implements Serializable, unlike
 * CouponData.
 */
package com.weldavio.bean;

import java.util.List;

public class CouponMinBean {

	/**
	 * Stored on its own and not computed from data, so it can differ from the list's size.
	 */
	private int total;
	/**
	 * Null until setData is called; the getter returns this same list, not a copy.
	 */
	private List<DataBean> data;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// The list prints through its own toString, which calls each DataBean's toString, giving
		// text such as CouponMinBean{total=2, data=[DataBean{...}, DataBean{...}]}; a null list
		// prints as data=null.
		return "CouponMinBean{" +
				"total=" + total +
				", data=" + data +
				'}';
	}

	/**
	 * Static, so it can be created without a CouponMinBean instance and holds no reference to one.
	 */
	public static class DataBean {

		private String company_name;
		private String coupon_type;
		private String end_time;
		private boolean everlasting;
		private int id;
		private boolean is_use;
		private int minus_number;
		private String name;
		private int over_number;
		private String start_time;
		/**
		 * Under JavaBeans introspection, isSelect() and setSelect expose a property named select,
		 * while the field itself is named isSelect, so mapping by accessors and mapping by field
		 * name see different keys.
		 */
		private boolean isSelect;
		/**
		 * Nothing here keeps type in step with isSelect; setType and setSelect each change only
		 * their own field.
		 */
		private double type;//0:表示没选中，1：选中

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public double getType() {
			return type;
		}

		public void setType(double type) {
			this.type = type;
		}

		public String getCompany_name() {
			return company_name;
		}

		public void setCompany_name(String company_name) {
			this.company_name = company_name;
		}

		public String getCoupon_type() {
			return coupon_type;
		}

		public void setCoupon_type(String coupon_type) {
			this.coupon_type = coupon_type;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public boolean isEverlasting() {
			return everlasting;
		}

		public void setEverlasting(boolean everlasting) {
			this.everlasting = everlasting;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public boolean isIs_use() {
			return is_use;
		}

		public void setIs_use(boolean is_use) {
			this.is_use = is_use;
		}

		public int getMinus_number() {
			return minus_number;
		}

		public void setMinus_number(int minus_number) {
			this.minus_number = minus_number;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getOver_number() {
			return over_number;
		}

		public void setOver_number(int over_number) {
			this.over_number = over_number;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		@Override
		public String toString() {
			// Quotes String fields only, so a null name prints as name='null', and everlasting
			// false prints as everlasting=false.
			return "DataBean{" +
					"company_name='" + company_name + '\'' +
					", coupon_type='" + coupon_type + '\'' +
					", end_time='" + end_time + '\'' +
					", everlasting=" + everlasting +
					", id=" + id +
					", is_use=" + is_use +
					", minus_number=" + minus_number +
					", name='" + name + '\'' +
					", over_number=" + over_number +
					", start_time='" + start_time + '\'' +
					'}';
		}
	}
}
