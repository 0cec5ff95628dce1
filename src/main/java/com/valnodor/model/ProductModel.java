package com.valnodor.model;

import java.util.ArrayList;

/**
 * One entry of the config response's Products: the product itself and its plans. Each plan
 * carries its own update_status (0 delete, 1 update, 2 insert).
 */
public class ProductModel {
    private ProductDetail product;
    private ArrayList<PlanModel> plan;

    public ProductDetail getProduct() {
        return product;
    }

    public void setProduct(ProductDetail product) {
        this.product = product;
    }

    public ArrayList<PlanModel> getPlan() {
        return plan;
    }

    public void setPlan(ArrayList<PlanModel> plan) {
        this.plan = plan;
    }

    /**
     * A row of table_product: id, name and status. An inner class, so creating one needs a
     * ProductModel (productModel.new ProductDetail()).
     */
    public class ProductDetail {
        private String id;
        private String name;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
