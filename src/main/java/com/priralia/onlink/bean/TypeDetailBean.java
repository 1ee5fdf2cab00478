/*
 * Pairs a name with a selection flag; the only constructor needs both values, so there is no
 * no-argument form.
 */
package com.priralia.onlink.bean;

public class TypeDetailBean {
   public String type_detail_name;
   public boolean isSelect;//是否选中筛选内容
   public TypeDetailBean(String type_detail_name, boolean isSelect) {
      this.type_detail_name = type_detail_name;
      this.isSelect = isSelect;
   }

   public String getType_detail_name() {
      return type_detail_name;
   }

   public boolean isSelect() {
      return isSelect;
   }

   /**
    * Changes only the flag; the name stays as given.
    */
   public void setSelect(boolean select) {
      isSelect = select;
   }

   public void setType_detail_name(String type_detail_name) {
      this.type_detail_name = type_detail_name;
   }
}
