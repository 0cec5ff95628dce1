/*
 * Models a configuration response: a status flag, an error string, and a Data payload holding
 * city, product and XML file lists, a last timestamp and a service tax rate.
 */
package com.valnodor.model;

import java.util.ArrayList;

public class ConfigModel {

	/**
	 * A boolean field defaults to false, so isStatus returns false unless true was parsed or set.
	 */
	private boolean status;
	private String error;
	private Data data;

	public Data getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public boolean isStatus() {
		return status;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
	
	/**
	 * Data is a non-static inner class, so each instance belongs to an enclosing ConfigModel
	 * object.
	 */
	public class Data {
		/**
		 * Each list stays null when its key is absent, so callers must check before iterating.
		 */
		private ArrayList<CityModel> Cities;
		private int last_timestamp;
		private ArrayList<ProductModel> Products;
		/**
		 * SERVICETAX is a float that defaults to 0 when unset, which cannot be told apart from an
		 * explicit zero.
		 */
		private float SERVICETAX;
        private ArrayList<XmlModel> xml_files;
		public ArrayList<CityModel> getCities() {
			return Cities;
		}

		public int getLast_timestamp() {
			return last_timestamp;
		}

		public ArrayList<ProductModel> getProducts() {
			return Products;
		}

		public float getSERVICETAX() {
			return SERVICETAX;
		}

        public ArrayList<XmlModel> getXml_files() {
            return xml_files;
        }

        public void setCities(ArrayList<CityModel> cities) {
			Cities = cities;
		}

		public void setLast_timestamp(int last_timestamp) {
			this.last_timestamp = last_timestamp;
		}

		public void setProducts(ArrayList<ProductModel> products) {
			Products = products;
		}

		public void setSERVICETAX(float sERVICETAX) {
			SERVICETAX = sERVICETAX;
		}

        public void setXml_files(ArrayList<XmlModel> xml_files) {
            this.xml_files = xml_files;
        }
    }
}
