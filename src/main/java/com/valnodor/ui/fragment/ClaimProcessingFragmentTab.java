/*
 * Builds the read-only claim-processing tab of a claim detail screen from the "claimDetail"
 * Parcelable passed in the fragment arguments. On the first onCreateView call it inflates the
 * layout and fills it in one pass: four split day/month/year dates are joined and reformatted,
 * three amount strings are parsed and rebuilt, the first non-medical expense entry is shown, and
 * one row is added per disallowance reason. Each reason code goes through translateReasonCode to
 * get a readable label. The inflated view is kept in contentView, and later calls return that same
 * view after detaching it from its old parent, so the data is bound only once per fragment
 * instance.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.valnodor.R;
import com.valnodor.model.AdditionalFields;
import com.valnodor.model.DateOfDischargeDetailModel;
import com.valnodor.model.DateOfVisitDetailModel;
import com.valnodor.model.DisAllowanceModel;
import com.valnodor.model.DocReceiveDateModel;
import com.valnodor.model.FirstReportDateDetailModel;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A fragment whose whole content is built from its arguments. It has no refresh path, so a changed
 * claim needs a new instance or new arguments before contentView is rebuilt.
 */
public class ClaimProcessingFragmentTab extends BaseFragment
{

	/**
	 * Finds the label by testing the code against each literal in turn with String.equals and
	 * returning on the first match, so a lookup costs up to about 280 comparisons. Matching is
	 * exact: the input must be the four-digit zero-padded form, so "0017" gives "Service Charges"
	 * but "17" or " 0017" does not match. A null code throws NullPointerException on the first
	 * equals call. The caller trims and empty-checks the value first.
	 */
	private String translateReasonCode(String code){
		// The zero code maps to the same "NA" text the tab uses elsewhere for missing values, so
		// it looks like an empty field.
		if(code.equals("0000")){
		     return "NA";
		}
		if(code.equals("0001")){
		     return "Difference in Tariff";
		}
		if(code.equals("0002")){
		     return "Non Medical Expenses";
		}
		if(code.equals("0003")){
		     return "Admission Charges";
		}
		if(code.equals("0004")){
		     return "MRD Charges";
		}
		if(code.equals("0005")){
		     return "Documentation Charges";
		}
		if(code.equals("0006")){
		     return "Medicolegal Charges";
		}
		if(code.equals("0007")){
		     return "Medical Certificate Charges";
		}
		if(code.equals("0008")){
		     return "Patient diet Charges";
		}
		if(code.equals("0009")){
		     return "Attendant Charges";
		}
		if(code.equals("0010")){
		     return "Attendant Diet Charges";
		}
		if(code.equals("0011")){
		     return "Investigation/Treatment for UN";
		}
		if(code.equals("0012")){
		     return "Any Expenses related to HIV, S";
		}
		if(code.equals("0013")){
		     return "Donor Screening Charges";
		}
		if(code.equals("0014")){
		     return "Home Visit Charges";
		}
		if(code.equals("0015")){
		     return "Cost of Spectacles/Contact LE";
		}
		if(code.equals("0016")){
		     return "Weight Control Programs/Suppl";
		}
		if(code.equals("0017")){
		     return "Service Charges";
		}
		if(code.equals("0018")){
		     return "Luxary Tax";
		}
		if(code.equals("0019")){
		     return "House Keeping Charges";
		}
		if(code.equals("0020")){
		     return "Surcharges";
		}
		if(code.equals("0021")){
		     return "Birth Certificate Charges";
		}
		if(code.equals("0022")){
		     return "Discharge Procedure Charges";
		}
		if(code.equals("0023")){
		     return "Entrance Pass/Visitors Pass";
		}
		if(code.equals("0024")){
		     return "Maintainance Charges";
		}
		if(code.equals("0025")){
		     return "Hospital Discount";
		}
		if(code.equals("0026")){
		     return "Hospital Refund Charges";
		}
		if(code.equals("0027")){
		     return "Other Non Payable Items";
		}
		if(code.equals("0028")){
		     return "Member Paid";
		}
		if(code.equals("0029")){
		     return "RMO Charges";
		}
		if(code.equals("0030")){
		     return "Hai Removing Cream Charges";
		}
		if(code.equals("0031")){
		     return "Baby Food";
		}
		if(code.equals("0032")){
		     return "Baby Utilites Charges";
		}
		if(code.equals("0033")){
		     return "Baby Set";
		}
		if(code.equals("0034")){
		     return "Baby Bottles";
		}
		if(code.equals("0035")){
		     return "Bottle";
		}
		if(code.equals("0036")){
		     return "Brush";
		}
		if(code.equals("0037")){
		     return "Cosy Towel";
		}
		if(code.equals("0038")){
		     return "Hand Wash";
		}
		if(code.equals("0039")){
		     return "Moisturiser Paste Brush";
		}
		if(code.equals("0040")){
		     return "Powder";
		}
		if(code.equals("0041")){
		     return "Razor";
		}
		if(code.equals("0042")){
		     return "Towel";
		}
		if(code.equals("0043")){
		     return "Shoe Cover";
		}
		if(code.equals("0044")){
		     return "Beauty Services";
		}
		if(code.equals("0045")){
		     return "Buds";
		}
		if(code.equals("0046")){
		     return "Barber Charges";
		}
		if(code.equals("0047")){
		     return "Caps";
		}
		if(code.equals("0048")){
		     return "Cold Pack/Hot Pack";
		}
		if(code.equals("0049")){
		     return "Carry Bags";
		}
		if(code.equals("0050")){
		     return "Cradle Charges";
		}
		if(code.equals("0051")){
		     return "Comb";
		}
		if(code.equals("0052")){
		     return "Disposable Razor Charges";
		}
		if(code.equals("0053")){
		     return "Eye Pad";
		}
		if(code.equals("0054")){
		     return "Eye Shield";
		}
		if(code.equals("0055")){
		     return "Email/Internet Charges";
		}
		if(code.equals("0056")){
		     return "Food Charges(Other than Patie)";
		}
		if(code.equals("0057")){
		     return "Foot Cover";
		}
		if(code.equals("0058")){
		     return "Laundry Charges";
		}
		if(code.equals("0059")){
		     return "Mineral Water";
		}
		if(code.equals("0060")){
		     return "Oil Charges";
		}
		if(code.equals("0061")){
		     return "Sanitory Pad";
		}
		if(code.equals("0062")){
		     return "Slippers";
		}
		if(code.equals("0063")){
		     return "Telephone Charges";
		}
		if(code.equals("0064")){
		     return "Tissue Paper";
		}
		if(code.equals("0065")){
		     return "Tooth Paste";
		}
		if(code.equals("0066")){
		     return "Tooth Brush";
		}
		if(code.equals("0067")){
		     return "Guest Services";
		}
		if(code.equals("0068")){
		     return "Bed Pan";
		}
		if(code.equals("0069")){
		     return "Bed Under Pad Charges";
		}
		if(code.equals("0070")){
		     return "Camera Cover";
		}
		if(code.equals("0071")){
		     return "Cliniplast";
		}
		if(code.equals("0072")){
		     return "Crepe Bandage";
		}
		if(code.equals("0073")){
		     return "Curapore";
		}
		if(code.equals("0074")){
		     return "Diaper of any Type";
		}
		if(code.equals("0075")){
		     return "DVD/CD Charges";
		}
		if(code.equals("0076")){
		     return "Eyelet Collar";
		}
		if(code.equals("0077")){
		     return "Face Mask";
		}
		if(code.equals("0078")){
		     return "Flexi Mask";
		}
		if(code.equals("0079")){
		     return "Gause Soft";
		}
		if(code.equals("0080")){
		     return "Gauze";
		}
		if(code.equals("0081")){
		     return "Hand Holder";
		}
		if(code.equals("0082")){
		     return "Hansaplast/Adhesive Bandages";
		}
		if(code.equals("0083")){
		     return "Lactogen/Infant Food";
		}
		if(code.equals("0084")){
		     return "Infertility/Subfertility/Ass";
		}
		if(code.equals("0085")){
		     return "Blade";
		}
		if(code.equals("0086")){
		     return "Urine Container";
		}
		if(code.equals("0087")){
		     return "Blood Reservation Charges";
		}
		if(code.equals("0088")){
		     return "Courier Charges";
		}
		if(code.equals("0089")){
		     return "Convenyance Charges";
		}
		if(code.equals("0090")){
		     return "Diabetic Chart Charges";
		}
		if(code.equals("0091")){
		     return "File Opening Charges";
		}
		if(code.equals("0092")){
		     return "Preparation Charges";
		}
		if(code.equals("0093")){
		     return "Photocopies Charges";
		}
		if(code.equals("0094")){
		     return "Patient Identification Band";
		}
		if(code.equals("0095")){
		     return "Washing Charges";
		}
		if(code.equals("0096")){
		     return "Medicine Box";
		}
		if(code.equals("0097")){
		     return "Walking Aids Charges";
		}
		if(code.equals("0098")){
		     return "Bipap Machine";
		}
		if(code.equals("0099")){
		     return "Commode";
		}
		if(code.equals("0100")){
		     return "Oxygen Cylinder(For Usage Out)";
		}
		if(code.equals("0101")){
		     return "Spacer";
		}
		if(code.equals("0102")){
		     return "SPO2 Probe";
		}
		if(code.equals("0103")){
		     return "Nebulizer Kit";
		}
		if(code.equals("0104")){
		     return "Steam Inhaler";
		}
		if(code.equals("0105")){
		     return "Thermometer";
		}
		if(code.equals("0106")){
		     return "Cervical Collar";
		}
		if(code.equals("0107")){
		     return "Splint";
		}
		if(code.equals("0108")){
		     return "Diabetic Foot Wear";
		}
		if(code.equals("0109")){
		     return "Knee Braces(Long/Short/Hin)";
		}
		if(code.equals("0110")){
		     return "Knee Immobilizer/Shoulder Immo";
		}
		if(code.equals("0111")){
		     return "Ambulance Collar";
		}
		if(code.equals("0112")){
		     return "Ambulance Equipment";
		}
		if(code.equals("0113")){
		     return "Microshield";
		}
		if(code.equals("0114")){
		     return "Private Nurses Charges-Specia";
		}
		if(code.equals("0115")){
		     return "Sugar Free";
		}
		if(code.equals("0116")){
		     return "Vaccine charges for baby";
		}
		if(code.equals("0117")){
		     return "Aesthetic Treatment/Surgery";
		}
		if(code.equals("0118")){
		     return "TPA Charges";
		}
		if(code.equals("0119")){
		     return "Visco Belt Charges";
		}
		if(code.equals("0120")){
		     return "Any Kit With no Details Mentio ";
		}
		if(code.equals("0121")){
		     return "Examination Gloves";
		}
		if(code.equals("0122")){
		     return "Kidney Tray";
		}
		if(code.equals("0123")){
		     return "Mask";
		}
		if(code.equals("0124")){
		     return "Ounce Glass";
		}
		if(code.equals("0125")){
		     return "Oxygen Mask";
		}
		if(code.equals("0126")){
		     return "Paper Gloves";
		}
		if(code.equals("0127")){
		     return "Referal Doctor's Fees";
		}
		if(code.equals("0128")){
		     return "Pan Can";
		}
		if(code.equals("0129")){
		     return "SOFNET";
		}
		if(code.equals("0130")){
		     return "Trolly Cover";
		}
		if(code.equals("0131")){
		     return "Urometer";
		}
		if(code.equals("0132")){
		     return "Softovac Powder";
		}
		if(code.equals("0133")){
		     return "Artificial Limb Charges";
		}
		if(code.equals("0134")){
		     return "Baby Care";
		}
		if(code.equals("0135")){
		     return "Cashless Procedure Charge";
		}
		if(code.equals("0136")){
		     return "CMO Charge";
		}
		if(code.equals("0137")){
		     return "Credit Bill";
		}
		if(code.equals("0138")){
		     return "Duplicate Report Bill Charges";
		}
		if(code.equals("0139")){
		     return "File Charge";
		}
		if(code.equals("0140")){
		     return "Junior Doctor Assistant Charge";
		}
		if(code.equals("0141")){
		     return "Lab Visit Attendant Charge";
		}
		if(code.equals("0142")){
		     return "Medical Supervision";
		}
		if(code.equals("0143")){
		     return "Special Procedure Charges";
		}
		if(code.equals("0144")){
		     return "Waiting Charges";
		}
		if(code.equals("0145")){
		     return "Abduction Wedge Charges";
		}
		if(code.equals("0146")){
		     return "Adult Romson Clipper Blade";
		}
		if(code.equals("0147")){
		     return "Alpha Bed";
		}
		if(code.equals("0148")){
		     return "Baby Bath";
		}
		if(code.equals("0149")){
		     return "Baby Powder";
		}
		if(code.equals("0150")){
		     return "Bandage";
		}
		if(code.equals("0151")){
		     return "Bentex";
		}
		if(code.equals("0152")){
		     return "Big tags";
		}
		if(code.equals("0153")){
		     return "Biomedical Charges";
		}
		if(code.equals("0154")){
		     return "Blood Bank Deposit";
		}
		if(code.equals("0155")){
		     return "BMW Charges";
		}
		if(code.equals("0156")){
		     return "Book Charges";
		}
		if(code.equals("0157")){
		     return "Canula Fixator Charges";
		}
		if(code.equals("0158")){
		     return "Cardiac Monitoring Charges";
		}
		if(code.equals("0159")){
		     return "Casette Charge";
		}
		if(code.equals("0160")){
		     return "CD Box";
		}
		if(code.equals("0161")){
		     return "Chalan Bill";
		}
		if(code.equals("0162")){
		     return "Collection Material";
		}
		if(code.equals("0163")){
		     return "Cologen";
		}
		if(code.equals("0164")){
		     return "Colostomy Kit";
		}
		if(code.equals("0165")){
		     return "Comode Chair";
		}
		if(code.equals("0166")){
		     return "Credit Card Charges";
		}
		if(code.equals("0167")){
		     return "Crutch";
		}
		if(code.equals("0168")){
		     return "Dark Glass";
		}
		if(code.equals("0169")){
		     return "Disco Fix Charges";
		}
		if(code.equals("0170")){
		     return "Disposable Garments";
		}
		if(code.equals("0171")){
		     return "Disposable Glass";
		}
		if(code.equals("0172")){
		     return "Donation";
		}
		if(code.equals("0173")){
		     return "Draw Sheet";
		}
		if(code.equals("0174")){
		     return "Dressing Tray";
		}
		if(code.equals("0175")){
		     return "DVD Charges";
		}
		if(code.equals("0176")){
		     return "Dynaplast";
		}
		if(code.equals("0177")){
		     return "Easy Fix Charges";
		}
		if(code.equals("0178")){
		     return "EPBX Charge";
		}
		if(code.equals("0179")){
		     return "Escorting Charges";
		}
		if(code.equals("0180")){
		     return "Excess Visit Charges";
		}
		if(code.equals("0181")){
		     return "Extension Brace";
		}
		if(code.equals("0182")){
		     return "Extension Tube";
		}
		if(code.equals("0183")){
		     return "External Appliance Charges No";
		}
		if(code.equals("0184")){
		     return "Fax Charges";
		}
		if(code.equals("0185")){
		     return "Flame Grip";
		}
		if(code.equals("0186")){
		     return "Fluid Administration Charges";
		}
		if(code.equals("0187")){
		     return "Fumigation Charge";
		}
		if(code.equals("0188")){
		     return "Heater Charge";
		}
		if(code.equals("0189")){
		     return "Hot Water Charges";
		}
		if(code.equals("0190")){
		     return "Inhaler";
		}
		if(code.equals("0191")){
		     return "IV Maintenance";
		}
		if(code.equals("0192")){
		     return "Lancet";
		}
		if(code.equals("0193")){
		     return "Pre Auth Letter Charges";
		}
		if(code.equals("0194")){
		     return "Pre op Room Charges";
		}
		if(code.equals("0195")){
		     return "Refrigeration Charges";
		}
		if(code.equals("0196")){
		     return "Room freshener";
		}
		if(code.equals("0197")){
		     return "Room Holding Charges";
		}
		if(code.equals("0198")){
		     return "Sealed Pouches";
		}
		if(code.equals("0199")){
		     return "Sitz Bath";
		}
		if(code.equals("0200")){
		     return "Solid Waste Management";
		}
		if(code.equals("0201")){
		     return "Stockinet";
		}
		if(code.equals("0202")){
		     return "Three Ways";
		}
		if(code.equals("0203")){
		     return "Vacutainner";
		}
		if(code.equals("0204")){
		     return "VAT Charges";
		}
		if(code.equals("0205")){
		     return "Ward Common charges";
		}
		if(code.equals("0206")){
		     return "Waste Disposable Charges";
		}
		if(code.equals("0207")){
		     return "External Durable Devices";
		}
		if(code.equals("0208")){
		     return "Belts/Braces";
		}
		if(code.equals("0209")){
		     return "Gown";
		}
		if(code.equals("0210")){
		     return "Leggings";
		}
		if(code.equals("0211")){
		     return "Slings";
		}
		if(code.equals("0212")){
		     return "Dental Treatment Expenses";
		}
		if(code.equals("0213")){
		     return "Hormon Replacement Therapy";
		}
		if(code.equals("0214")){
		     return "Psychiatric & Psycosomatic dl";
		}
		if(code.equals("0215")){
		     return "Corrective Surgery for Refract";
		}
		if(code.equals("0216")){
		     return "Treatment of Sexually Transmit";
		}
		if(code.equals("0217")){
		     return "Admission/Registration Charges";
		}
		if(code.equals("0218")){
		     return "Hospitalization for Evaluation";
		}
		if(code.equals("0219")){
		     return "Expenses for Investigation/TR";
		}
		if(code.equals("0220")){
		     return "Any Expenses when the patient";
		}
		if(code.equals("0221")){
		     return "Stem Cell Implantation/Surger";
		}
		if(code.equals("0222")){
		     return "Ward and Theatre Booking Char";
		}
		if(code.equals("0223")){
		     return "Arthoscopy & Andoscopy Instru";
		}
		if(code.equals("0224")){
		     return "Microscope Cover";
		}
		if(code.equals("0225")){
		     return "Surgical Blades/Harmonic Scalp";
		}
		if(code.equals("0226")){
		     return "Surgical Drill";
		}
		if(code.equals("0227")){
		     return "Eye Kit";
		}
		if(code.equals("0228")){
		     return "Eye Drape";
		}
		if(code.equals("0229")){
		     return "Sputum Cup";
		}
		if(code.equals("0230")){
		     return "Boyles Apparatus Charges";
		}
		if(code.equals("0231")){
		     return "Blood Grouping & Cross Matc";
		}
		if(code.equals("0232")){
		     return "Savlon";
		}
		if(code.equals("0233")){
		     return "Sterile Injections, Needles";
		}
		if(code.equals("0234")){
		     return "Cotton";
		}
		if(code.equals("0235")){
		     return "Cotton Bandage";
		}
		if(code.equals("0236")){
		     return "Micropore/Surgical Tape";
		}
		if(code.equals("0237")){
		     return "Apron";
		}
		if(code.equals("0238")){
		     return "Torniquet";
		}
		if(code.equals("0239")){
		     return "Ortho Bundle, Gynaec Bundle";
		}
		if(code.equals("0240")){
		     return "HVAC";
		}
		if(code.equals("0241")){
		     return "Television &Air Conditioner";
		}
		if(code.equals("0242")){
		     return "Clean Sheet";
		}
		if(code.equals("0243")){
		     return "Extra Diet of Patient";
		}
		if(code.equals("0244")){
		     return "Blanket/Warmer Blanket";
		}
		if(code.equals("0245")){
		     return "Mortuary Charges";
		}
		if(code.equals("0246")){
		     return "CPAP/CPAD Equipments";
		}
		if(code.equals("0247")){
		     return "Infusion/Pump Cost";
		}
		if(code.equals("0248")){
		     return "Pulseeoxymeter Charges";
		}
		if(code.equals("0249")){
		     return "Spirometer";
		}
		if(code.equals("0250")){
		     return "Armsling";
		}
		if(code.equals("0251")){
		     return "Lumbo Sacral Belt";
		}
		if(code.equals("0252")){
		     return "Nimbus Bed or Water or Air Bed";
		}
		if(code.equals("0253")){
		     return "Abdominal Binder";
		}
		if(code.equals("0254")){
		     return "Betadin/Hydrogen Peroxide";
		}
		if(code.equals("0255")){
		     return "Cream, Powder, Lotion";
		}
		if(code.equals("0256")){
		     return "Diagene Gel/Antacid Gel";
		}
		if(code.equals("0257")){
		     return "ECG Electrodes";
		}
		if(code.equals("0258")){
		     return "HIV Kit";
		}
		if(code.equals("0259")){
		     return "Listerine/Antiseptic MouthWash";
		}
		if(code.equals("0260")){
		     return "Lozenges";
		}
		if(code.equals("0261")){
		     return "Mouth Paint";
		}
		if(code.equals("0262")){
		     return "Neosprin";
		}
		if(code.equals("0263")){
		     return "Novarapid";
		}
		if(code.equals("0264")){
		     return "Volini Gel/Analgesic Gel";
		}
		if(code.equals("0265")){
		     return "Zytee Gel";
		}
		if(code.equals("0266")){
		     return "Alcohol Swabes";
		}
		if(code.equals("0267")){
		     return "Scrub Solution/Sterillium";
		}
		if(code.equals("0268")){
		     return "Outstation cosultants/Surge";
		}
		if(code.equals("0269")){
		     return "Pelvic Traction Belt";
		}
		if(code.equals("0270")){
		     return "Accu Check(Gluccometery)";
		}
		if(code.equals("0271")){
		     return "Sublimit for Benefit used up";
		}
		if(code.equals("0272")){
		     return "Proportionate Charges";
		}
		if(code.equals("0273")){
		     return "HBSAG Charges";
		}
		if(code.equals("0274")){
		     return "HIV Test Charges";
		}
		if(code.equals("0275")){
		     return "Vaccination Charges";
		}
		if(code.equals("0276")){
		     return "Equipment Charges";
		}
		if(code.equals("0277")){
		     return "Monitor Charges";
		}
		if(code.equals("0278")){
		     return "Round off";
		}
		if(code.equals("0279")){
		     return "Over & Above Al";
		}
		// Any code not in the table is returned unchanged, so "9999" is shown as "9999" rather
		// than as an error.
		return code;



	}
	
	/**
	 * Holds the inflated and fully populated tab view. Once set, it is never rebuilt, so the
	 * analytics call and all the data binding run only while it is null.
	 */
	private View contentView;

	/**
	 * Returns the cached view if there is one. Otherwise it inflates the layout and binds the
	 * claim fields from the arguments. Each field falls back to "NA" when its source value is
	 * absent or empty.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only the first call after the fragment is created takes this branch. The fragment
		// manager can call onCreateView again, for example after the view is destroyed on a
		// back-stack transition, and those calls go to the reuse branch below.
		if (contentView == null) {
			// The screen view is tracked only when the view is first built, not each time the
			// cached view is handed back.
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Claim_Detail_Processing");
			// attachToRoot is false because the fragment framework adds the returned view to the
			// container itself.
			contentView = inflater.inflate(
					R.layout.tab_claim_processing_layout, container, false);

			// The arguments must be present and must hold an AdditionalFields under "claimDetail".
			// Without them, getArguments() or the later getters would throw NullPointerException.
			AdditionalFields claimDetail = getArguments().getParcelable(
					"claimDetail");

			TextView txvFirstReportDate = (TextView) contentView
					.findViewById(R.id.txvFirstReportDate);

			
			
			// Stays "NA" unless a usable first-report date is found below.
			String firstReportDate = "NA";
			FirstReportDateDetailModel firstReportDateModel = claimDetail
					.getFirstReportDateDetail();
			if (firstReportDateModel != null) {
				// Each getter must return a non-null string, because trim() is called on the
				// result with no null check. Surrounding whitespace is stripped before the empty
				// and "0000" checks.
				String firstReportDay = firstReportDateModel
						.getFirstReportDate().trim();
				String firstReportMonth = firstReportDateModel
						.getFirstReportMonth().trim();
				String firstReportYear = firstReportDateModel
						.getFirstReportYear().trim();

				// A year of exactly "0000" is treated as "no date", whatever the day and month
				// hold.
				if (!firstReportYear.equals("0000")) {
					// Formatting is skipped only when all three parts are empty. One non-empty
					// part is enough, so a blank day with month "05" and year "2020" still yields
					// "/05/2020" for reformatDate.
					if (!(TextUtils.isEmpty(firstReportDay)
							&& TextUtils.isEmpty(firstReportMonth) && TextUtils
								.isEmpty(firstReportYear))) {
						// Example: day "07", month "03", year "2021" gives "07/03/2021". This is
						// parsed with the dd/MM/yyyy pattern and re-emitted with a full month
						// name, a two-digit day and a four-digit year, following "MMMM dd, yyyy".
						String AdmissionDateStr = firstReportDay + "/"
								+ firstReportMonth + "/" + firstReportYear;
						String dateStr = DateUtils2.reformatDate(
								AdmissionDateStr, "dd/MM/yyyy", "MMMM dd, yyyy");
						// Whatever reformatDate returns replaces "NA", so the label shows that
						// result as-is.
						firstReportDate = dateStr;
					}
				}
			}
			txvFirstReportDate.setText(firstReportDate);

			// The visit date goes through the same steps as the first-report date: a null model or
			// a "0000" year keeps "NA", and all parts must be non-null strings.
			TextView txvDateofVisit = (TextView) contentView
					.findViewById(R.id.txvDateofVisit);
			String dateofVisit = "NA";
			DateOfVisitDetailModel dateOfVisitdetailModel = claimDetail
					.getDateOfVisitDetail();
			if (dateOfVisitdetailModel != null) {
				String dateOfVisitDay = dateOfVisitdetailModel
						.getDateOfVIsitDate().trim();
				String dateOfVisitMonth = dateOfVisitdetailModel
						.getDateOfVIsitMonth().trim();
				String dateOfVisitYear = dateOfVisitdetailModel
						.getDateOfVIsitYear().trim();
				// The same zero-year rule applies, so a visit whose year is "0000" displays "NA".
				if (!dateOfVisitYear.equals("0000")) {
					if (!(TextUtils.isEmpty(dateOfVisitDay)
							&& TextUtils.isEmpty(dateOfVisitMonth) && TextUtils
								.isEmpty(dateOfVisitYear))) {
						// The local name repeats the one used for the first-report date. It is
						// only the joined "day/month/year" text of the visit date.
						String AdmissionDateStr = dateOfVisitDay + "/"
								+ dateOfVisitMonth + "/" + dateOfVisitYear;
						String dateStr = DateUtils2.reformatDate(
								AdmissionDateStr, "dd/MM/yyyy", "MMMM dd, yyyy");
						dateofVisit = dateStr;
					}

				}
			}
			txvDateofVisit.setText(dateofVisit);

			// The discharge date uses the identical day/month/year joining and reformatting
			// scheme.
			TextView txvDateofDischarege = (TextView) contentView
					.findViewById(R.id.txvDateofDischarege);
			String dateofDischarege = "NA";
			DateOfDischargeDetailModel dischargeDateModel = claimDetail
					.getDateOfDischargeDetail();
			if (dischargeDateModel != null) {
				String dateOfDischargeDay = dischargeDateModel
						.getDateOfDischargeDate().trim();
				String dateOfDischargeMonth = dischargeDateModel
						.getDateOfDischargeMonth().trim();
				String dateOfDischargeYear = dischargeDateModel
						.getDateOfDischargeYear().trim();

				// A discharge year of "0000" keeps the label at "NA".
				if (!dateOfDischargeYear.equals("0000")) {
					if (!(TextUtils.isEmpty(dateOfDischargeDay)
							&& TextUtils.isEmpty(dateOfDischargeMonth) && TextUtils
								.isEmpty(dateOfDischargeYear))) {
						String AdmissionDateStr = dateOfDischargeDay + "/"
								+ dateOfDischargeMonth + "/"
								+ dateOfDischargeYear;
						String dateStr = DateUtils2.reformatDate(
								AdmissionDateStr, "dd/MM/yyyy", "MMMM dd, yyyy");
						dateofDischarege = dateStr;
					}

				}
			}
			txvDateofDischarege.setText(dateofDischarege);

			TextView txvDocRecDate = (TextView) contentView
					.findViewById(R.id.txvDocRecDate);
			// The document-received date follows the same scheme. Its getters return the day part
			// under the name getDocRecDate.
			String DocRecDate = "NA";
			DocReceiveDateModel documentDate = claimDetail.getDocReceiveDate();
			if (documentDate != null) {
				String docRecDay = documentDate.getDocRecDate().trim();
				String docRecMonth = documentDate.getDocRecMonth().trim();
				String docRecYear = documentDate.getDocRecYear().trim();
				// As with the other dates, "0000" in the year means the date is not set.
				if (!docRecYear.equals("0000")) {
					if (!(TextUtils.isEmpty(docRecDay)
							&& TextUtils.isEmpty(docRecMonth) && TextUtils
								.isEmpty(docRecYear))) {
						String AdmissionDateStr = docRecDay + "/" + docRecMonth
								+ "/" + docRecYear;
						String dateStr = DateUtils2.reformatDate(
								AdmissionDateStr, "dd/MM/yyyy", "MMMM dd, yyyy");
						DocRecDate = dateStr;
					}

				}
			}

			txvDocRecDate.setText(DocRecDate);

			TextView txvClaimAmt = (TextView) contentView
					.findViewById(R.id.txvClaimAmt);
			// getClaimedAmount must not return null, since trim() is applied directly. An empty or
			// all-whitespace value shows "NA".
			String claimAmt = claimDetail.getClaimedAmount().trim();
			if (TextUtils.isEmpty(claimAmt)) {
				claimAmt = "NA";
			} else {
				// The first character is always dropped before parsing, whatever it is. The rest
				// must parse as a double, or Double.parseDouble throws NumberFormatException and
				// view creation fails. A one-character value leaves "", which also throws.
				claimAmt = claimAmt.substring(1);
				// Concatenating the double uses Double.toString, so a remaining "1200" displays as
				// "1200.0" and "1200.50" as "1200.5", each prefixed with the rupee string
				// resource.
				claimAmt = getResources().getString(R.string.rupee)
						+ Double.parseDouble(claimAmt);
			}
			txvClaimAmt.setText(claimAmt);

			TextView txvApprovedAmt = (TextView) contentView
					.findViewById(R.id.txvApprovedAmt);
			// The approved amount goes through the same trim, drop-first-character and parse steps
			// as the claimed amount, with the same failure on unparseable text.
			String approvedAmt = claimDetail.getApprovedAmount().trim();
			if (TextUtils.isEmpty(approvedAmt)) {
				approvedAmt = "NA";
			} else {
				// Example: if the trimmed value is "x850.75", "850.75" is parsed and shown as the
				// rupee string followed by "850.75".
				approvedAmt = approvedAmt.substring(1);
				approvedAmt = getResources().getString(R.string.rupee)
						+ Double.parseDouble(approvedAmt);
			}

			txvApprovedAmt.setText(approvedAmt);

			TextView txvMemberShare = (TextView) contentView
					.findViewById(R.id.txvMemberShare);
			// The member share is parsed the same way but gets no rupee prefix, so "1500"
			// remaining after the first character shows as "1500.0".
			String memberShare = claimDetail.getMemberShare().trim();
			if (TextUtils.isEmpty(memberShare)) {
				memberShare = "NA";
			} else {
				memberShare = memberShare.substring(1);
				memberShare = "" + Double.parseDouble(memberShare);
			}

			txvMemberShare.setText(TextUtils.isEmpty(memberShare) ? "NA"
					: memberShare);
			// The cast needs the getter to return an actual ArrayList, or a ClassCastException is
			// thrown. Only the first element is ever shown, and later entries are ignored.
			ArrayList<String> nonMedExpensesList = (ArrayList<String>) claimDetail
					.getNonMedicalExpenses();
			TextView txvNonMedExpenses = (TextView) contentView
					.findViewById(R.id.txvNonMedExpenses);
			String nonMedExpensesStr = "NA";
			// An empty list keeps "NA", and so does a first entry that is blank after trimming.
			if (nonMedExpensesList.size() > 0) {
				nonMedExpensesStr = nonMedExpensesList.get(0).trim();
				if (TextUtils.isEmpty(nonMedExpensesStr)) {
					nonMedExpensesStr = "NA";
				}
			}
			
			
			txvNonMedExpenses.setText(nonMedExpensesStr);

			// getDisAllowance must return a non-null model whose two getters return ArrayList
			// instances, since both are cast and used without null checks.
			DisAllowanceModel disAllowanceModel = claimDetail.getDisAllowance();
			ArrayList<String> disAllowanceReasons = (ArrayList<String>) disAllowanceModel
					.getDisAllowanceReasons();
			ArrayList<String> disAllowanceAmounts = (ArrayList<String>) disAllowanceModel
					.getDisAllowanceAmounts();

			// Blank reason entries are removed from the list itself before any rows are built,
			// together with the amount at the same index. Only non-empty reasons produce a row,
			// and the lists from the model are changed in place.
			Iterator<String> iterator = disAllowanceReasons.iterator();
			// amountIndex is the position in disAllowanceAmounts that lines up with the current
			// reason, once earlier removals are taken into account. Example: reasons
			// ["0001","","0017"] and amounts ["100","50","200"] end as reasons ["0001","0017"] and
			// amounts ["100","200"], because the blank at index 1 removes "50" and leaves the
			// index at 1.
			int amountIndex = 0;
			while (iterator.hasNext()) {
				// The emptiness test runs on the untrimmed entry, so a whitespace-only reason is
				// kept here. Later it is trimmed to "" and shown as "NA".
				if (TextUtils.isEmpty(iterator.next())) {
					iterator.remove();
					// If the amounts list is shorter than the reasons, a blank reason past its end
					// removes nothing from the amounts.
					if (amountIndex < disAllowanceAmounts.size()) {
						disAllowanceAmounts.remove(amountIndex);
					}
				} else {
					// The index advances only for kept reasons. After a removal, the next amount
					// has already shifted down into the current position.
					amountIndex++;
				}
			}
			LinearLayout llyContainerMedAllowance = (LinearLayout) contentView
					.findViewById(R.id.llyContainerMedAllowance);
			// Clears any rows already present in the container, such as placeholder children from
			// the layout, so only the rows built below appear.
			llyContainerMedAllowance.removeAllViews();

			// Each row pairs a reason with the amount at the same index. Blank reasons were
			// already removed from disAllowanceReasons along with their amounts.
			// The amounts list must have at least as many entries as the surviving reasons, or
			// get(index) throws IndexOutOfBoundsException.
			for (int index = 0; index < disAllowanceReasons.size(); index++) {
				// The row is inflated with no parent, so the layout_ attributes on the row's root
				// element are not turned into LayoutParams. The container supplies its default
				// params when addView is called.
				View view = getActivity().getLayoutInflater().inflate(
						R.layout.inflate_medical_allowance, null);
				TextView txvDisAllowAmt = (TextView) view
						.findViewById(R.id.txvDisAllowAmt);
				TextView txvDisAllowReason = (TextView) view
						.findViewById(R.id.txvDisAllowReason);
				// Surviving reasons are non-empty before trimming. A whitespace-only one becomes
				// "" here and shows "NA" instead of being looked up.
				String disAllowReason = disAllowanceReasons.get(index).trim();
				txvDisAllowReason
						.setText(TextUtils.isEmpty(disAllowReason) ? "NA" : translateReasonCode(disAllowReason));
				

				// Unlike the claim totals, each disallowed amount is shown as its trimmed raw
				// text, with no character dropped, no parsing and no rupee prefix.
				String disAllowAmt = disAllowanceAmounts.get(index).trim();
				txvDisAllowAmt
						.setText(TextUtils.isEmpty(disAllowAmt) ? "NA"
								: disAllowAmt);
				// Rows are appended in list order, so the on-screen order matches the order of
				// reasons in the model.
				llyContainerMedAllowance.addView(view);
			}

		} else {
			// A View can have only one parent. The cached view may still be attached to the
			// container from the previous onCreateView, and returning it while attached would make
			// the framework's later addView throw IllegalStateException.
			ViewParent parent = contentView.getParent();
			// ViewGroup implements ViewManager, so any ordinary parent layout passes this check. A
			// null parent fails the instanceof test and is skipped.
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(contentView);
			}
		}
		// The same instance is returned on every call, with the data bound the first time.
		return contentView;
	}
}
