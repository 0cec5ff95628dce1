/*
 * Builds the ksoap2 request tree for a policy renewal call out of a RenewalPolicyModel, and fills
 * in that model along the way. buildRenewalPolicyRequest is the entry point. It picks the proposer
 * and copies the proposer's address, contact, email and identity data onto members flagged
 * isAdded. It then calls fillQuestionDetails to turn the on-screen answers into per-member
 * question entries and writes the policy-level fields. Last, it calls addPartyDetails once for the
 * proposer and once per member, and wraps the result in the operation elements. The model is the
 * only shared state, and addPartyDetails reads the questionDeatils lists that fillQuestionDetails
 * fills, so that call order must be kept.
 */
package com.valnodor.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.StringUtils;
import com.valnodor.R;
import com.valnodor.model.AddressDetail;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.QuesInsuredResModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.model.renewal.createpolicyv2.RenewalQuestionModel;
import com.valnodor.model.renewal.getpolictdetail.ProductAddonModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.ui.fragment.RenewalQuestionFragment;
import storage.PrefsHelper;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds only static methods and keeps no state of its own. Everything they read and change sits in
 * the RenewalPolicyModel passed in, so a model that has gone through buildRenewalPolicyRequest is
 * no longer in its original state.
 */
public class RenewalPolicyRequestBuilder {

    /**
     * Turns the answers in reqModel.policy.mQuesList into RenewalQuestionModel entries and appends
     * them to questionDeatils of each member flagged isAdded. Each question holds one answer per
     * member, taken by the member's position in memberDetails. A selected answer adds one entry,
     * and a second entry when a date is filled in. Nothing clears the lists first, so a second
     * call on the same model appends the same entries again.
     */
    public static void fillQuestionDetails(RenewalPolicyModel reqModel) {
        // With a null or empty question list the method does nothing, and every member keeps
        // whatever questionDeatils it already had.
        if (reqModel.policy.mQuesList != null
                && !reqModel.policy.mQuesList.isEmpty()) {
            // The index i is used for memberDetails and for each question's answer list alike. So
            // every question's getQuesInsuredResModels() must have an entry at the index of each
            // added member, or get(i) throws IndexOutOfBoundsException.
            for (int i = 0; i < reqModel.policy.memberDetails.size(); i++) {
                // Only members flagged isAdded are handled here. Members without the flag get no
                // new entries, whatever their answers are.
                if (reqModel.policy.memberDetails.get(i).isAdded) {
                    for (QuestionOnDialogueModel model : reqModel.policy
                            .mQuesList) {
                        // The answer list is read through a cast, so its elements must be
                        // QuesInsuredResModel instances or a ClassCastException is thrown.
                        QuesInsuredResModel quesInsuredModel = (QuesInsuredResModel) model
                                .getQuesInsuredResModels().get(i);
                        // An unselected answer adds no entry at all. A member who answered no to
                        // everything ends up with no entries from this method, not with a list of
                        // NO responses.
                        if (quesInsuredModel.isSelected()) {
                            RenewalQuestionModel questionModel = new RenewalQuestionModel();
                            // The q_care_2 question is handled per member. Only a member whose
                            // relation is SELF and whose role is PRIMARY, both compared without
                            // case, keeps the selection. Every other member is sent NO even though
                            // the answer was selected.
                            if (model.getQuesId().equalsIgnoreCase("q_care_2")) {
                                if(reqModel.policy.memberDetails.get(i).relation.equalsIgnoreCase("SELF")
                                        && reqModel.policy.memberDetails.get(i).role.equalsIgnoreCase("PRIMARY")) {
                                    // This block runs only when isSelected() is true, so this
                                    // ternary yields YES for the SELF and PRIMARY member.
                                    questionModel.response = quesInsuredModel.isSelected() ? "YES"
                                            : "NO";
                                }else {
                                    questionModel.response = "NO";
                                }
                            }else {
                                // For every other question the same holds: the enclosing check
                                // already passed, so the response is YES.
                                questionModel.response = quesInsuredModel.isSelected() ? "YES"
                                        : "NO";
                            }
                            // These two codes are what addPartyDetails later writes as questionCd
                            // and questionSetCd. The set code from the question model goes into
                            // question_cd, and the question code goes into question_set_cd.
                            questionModel.question_cd = model.getQuesSetCode();
                            questionModel.question_set_cd = model.getQuesCode();

                            // The list is created only on first use. If buildRenewalPolicyRequest
                            // has already pointed this member at another member's non-null list,
                            // no new list is made and the entry goes into that shared list object.
                            if (reqModel.policy.memberDetails.get(i)
                                    .questionDeatils == null) {
                                reqModel.policy.memberDetails.get(i)
                                        .questionDeatils =
                                                new ArrayList<RenewalQuestionModel>();
                            }
                            reqModel.policy.memberDetails.get(i)
                                    .questionDeatils.add(questionModel);

                            // A non-empty date adds a second entry right after the YES entry. Its
                            // question_cd is the question's existing-since code, its
                            // question_set_cd is the same question code, and its response is the
                            // date string as entered. For example, one selected question with a
                            // date gives this member two consecutive entries.
                            if (!StringUtils.isEmpty(quesInsuredModel.getDate())) {
                                RenewalQuestionModel questionDateModel = new RenewalQuestionModel();
                                questionDateModel
                                        .question_cd = model
                                                .getExistingSinceCode();
                                questionDateModel.question_set_cd = model
                                        .getQuesCode();
                                questionDateModel.response = quesInsuredModel
                                        .getDate();
                                reqModel.policy.memberDetails.get(i)
                                        .questionDeatils
                                        .add(questionDateModel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one partyDOList element for one person and appends it to sendRequest. With index 999
     * the data comes from policy.mProposarMember; any other index reads
     * policy.memberDetails.get(index), so it must be a valid position there. When isProposer is
     * true, roleCd is sent as PROPOSER and only an empty question block is written. When it is
     * false, the stored role and, for members, the stored answers are sent.
     */
    public static void addPartyDetails(RenewalPolicyModel responseModel,
                                       SoapObject sendRequest, int index, boolean isProposer) {
        // p is assigned a new PropertyInfo before each field, so every child element added below
        // is built from its own instance.
        PropertyInfo p = null;

        // Children go into this element in a fixed order: relation, role, guid, title, birth date,
        // customer id, names and gender, then addresses, contacts, email, identity and questions.
        // The finished element is attached to sendRequest only at the very end of the method.
        SoapObject gpartyDOList = new SoapObject(
                "http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyDOList");
        // 999 marks the separately held proposer member
        if (index == 999) {
            // The separately held proposer's relation may be empty in the model.
            String relation = responseModel.policy.mProposarMember.relation;

            // Relation falls back to SELF only when it is empty and the party is being written as
            // the proposer. With isProposer false, an empty relation is sent as it is.
            if (TextUtils.isEmpty(relation) && isProposer) {
                relation = "SELF";
            }
            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("relationCd");
            p.setValue(relation);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("roleCd");
            // A proposer party always carries role PROPOSER, whatever role is stored for that
            // person.
            p.setValue(isProposer ? "PROPOSER"
                    : responseModel.policy.mProposarMember.role);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("guid");
            p.setValue(responseModel.policy.mProposarMember.guid);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("titleCd");
            // The salutation must be non-null, because toUpperCase is called on it directly; for
            // example, mr is sent as MR.
            p.setValue(responseModel.policy.mProposarMember.salutation
                    .toUpperCase());
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("birthDt");
            // The separately held proposer's date of birth is read as MM-dd-yyyy and sent as
            // dd/MM/yyyy, so 03-15-1980 becomes 15/03/1980.
            p.setValue(DateUtils2.reformatDate(
                    responseModel.policy.mProposarMember.dob, "MM-dd-yyyy",
                    "dd/MM/yyyy"));
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("customerId");
            p.setValue(responseModel.policy.mProposarMember.customerId);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("firstName");
            p.setValue(responseModel.policy.mProposarMember.firstName);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("genderCd");
            p.setValue(responseModel.policy.mProposarMember.gender);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("lastName");
            p.setValue(responseModel.policy.mProposarMember.lastName);
            gpartyDOList.addProperty(p);

            SoapObject partyAddressDOList;
            // A non-null address list gives one partyAddressDOList per AddressDetail, in list
            // order. An empty but non-null list gives no address element at all. A null list falls
            // through to the placeholder below.
            if (responseModel.policy.mProposarMember.addressDetails != null) {
                for (AddressDetail addrModel : responseModel.policy.mProposarMember.addressDetails) {
                    // A fresh element is made for each address so that every address becomes a
                    // separate sibling under the party.
                    partyAddressDOList = new SoapObject(
                            "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                            "partyAddressDOList");
                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("addressLine1Lang1");
                    p.setValue(addrModel.getAddressLine1());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("addressLine2Lang1");
                    p.setValue(addrModel.getAddressLine2());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("addressTypeCd");
                    p.setValue(addrModel.getAddressType());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("areaCd");
                    p.setValue(addrModel.getArea());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("cityCd");
                    p.setValue(addrModel.getCity());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("pinCode");
                    p.setValue(addrModel.getPinCode());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("stateCd");
                    p.setValue(addrModel.getState());
                    partyAddressDOList.addProperty(p);

                    gpartyDOList.addSoapObject(partyAddressDOList);
                }
            } else {
                // With no address list, a single address element is still sent, with every field
                // set to an empty string.
                partyAddressDOList = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyAddressDOList");
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("addressLine1Lang1");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("addressLine2Lang1");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("addressTypeCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("areaCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("cityCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("pinCode");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("stateCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);
                gpartyDOList.addSoapObject(partyAddressDOList);

            }

            // Contacts follow the same rule as addresses: one partyContactDOList per entry, none
            // for an empty list, and a single empty placeholder when the list is null.
            if (responseModel.policy.mProposarMember.contactDetail != null) {
                for (ContactDetail contactModel : responseModel.policy.mProposarMember.contactDetail) {


                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("contactNum");
                    p.setValue(contactModel.getContactNum());


                    PropertyInfo contact_type = new PropertyInfo();
                    contact_type.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    contact_type.setName("contactTypeCd");
                    contact_type.setValue(contactModel.getContactType());

                    PropertyInfo stdCode = new PropertyInfo();
                    stdCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    stdCode.setName("stdCode");
                    // A null or empty STD code from StringUtils.isEmpty is sent as an empty string
                    // rather than the stored value.
                    if (!StringUtils.isEmpty(contactModel.getStdCode())) {
                        stdCode.setValue(contactModel.getStdCode());
                    } else {
                        stdCode.setValue("");
                    }
                    SoapObject contactDetail = new SoapObject(
                            "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                            "partyContactDOList");
                    // Within each contact element the children are added in this order: number,
                    // type, STD code.
                    contactDetail.addProperty(p);
                    contactDetail.addProperty(contact_type);
                    contactDetail.addProperty(stdCode);

                    gpartyDOList.addSoapObject(contactDetail);
                }
            } else {
                // Placeholder contact for a null contact list, with number, type and STD code all
                // empty.
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("contactNum");
                p.setValue("");


                PropertyInfo contact_type = new PropertyInfo();
                contact_type.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                contact_type.setName("contactTypeCd");
                contact_type.setValue("");

                PropertyInfo stdCode = new PropertyInfo();
                stdCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                stdCode.setName("stdCode");

                stdCode.setValue("");

                SoapObject contactDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyContactDOList");
                contactDetail.addProperty(p);
                contactDetail.addProperty(contact_type);
                contactDetail.addProperty(stdCode);

                gpartyDOList.addSoapObject(contactDetail);
            }

            // Email is a single object, not a list, so exactly one partyEmailDOList is written:
            // filled from the model, or empty when the model has none.
            if (responseModel.policy.mProposarMember.emailDetail != null) {
                EmailDetail emailModel = responseModel.policy.mProposarMember.emailDetail;
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("emailAddress");
                p.setValue(emailModel.getEmailAddress());


                PropertyInfo email_type = new PropertyInfo();
                email_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                email_type.setName("emailTypeCd");
                email_type.setValue(emailModel.getEmailType());

                SoapObject emailDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyEmailDOList");
                emailDetail.addProperty(p);
                emailDetail.addProperty(email_type);

                gpartyDOList.addSoapObject(emailDetail);
            } else {
                // No email detail: the element is still sent, with an empty address and an empty
                // type.
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("emailAddress");
                p.setValue("");


                PropertyInfo email_type = new PropertyInfo();
                email_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                email_type.setName("emailTypeCd");
                email_type.setValue("");

                SoapObject emailDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyEmailDOList");
                emailDetail.addProperty(p);
                emailDetail.addProperty(email_type);
                gpartyDOList.addSoapObject(emailDetail);
            }

            // Identity works like email: exactly one partyIdentityDOList, filled when
            // identityDetail is set and empty otherwise.
            if (responseModel.policy.mProposarMember.identityDetail != null) {

                IdentityDetail identityModel = responseModel.policy.mProposarMember.identityDetail;
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("identityNum");
                p.setValue(identityModel.getIdentityNum());


                PropertyInfo identity_type = new PropertyInfo();
                identity_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                identity_type.setName("identityTypeCd");
                identity_type.setValue(identityModel.getIdentityType());

                SoapObject identityDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyIdentityDOList");
                identityDetail.addProperty(p);
                identityDetail.addProperty(identity_type);

                gpartyDOList.addSoapObject(identityDetail);
            } else {
                // No identity detail: an empty number and an empty type are sent.
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("identityNum");
                p.setValue("");


                PropertyInfo identity_type = new PropertyInfo();
                identity_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                identity_type.setName("identityTypeCd");
                identity_type.setValue("");

                SoapObject identityDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyIdentityDOList");
                identityDetail.addProperty(p);
                identityDetail.addProperty(identity_type);
                gpartyDOList.addSoapObject(identityDetail);
            }

            // The separately held proposer always gets a single question block with empty code,
            // set code and response. Any questionDeatils on mProposarMember are not written here.
            PropertyInfo question_cd = new PropertyInfo();
            question_cd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            question_cd.setName("questionCd");
            question_cd.setValue("");

            PropertyInfo question_set_cd = new PropertyInfo();
            question_set_cd
                    .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            question_set_cd.setName("questionSetCd");
            question_set_cd.setValue("");

            PropertyInfo response = new PropertyInfo();
            response.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            response.setName("response");
            response.setValue("");

            SoapObject partyQuestionDOList = new SoapObject(
                    "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                    "partyQuestionDOList");
            partyQuestionDOList.addProperty(question_cd);
            partyQuestionDOList.addProperty(question_set_cd);
            partyQuestionDOList.addProperty(response);
            gpartyDOList.addSoapObject(partyQuestionDOList);

        } else {

            // Member path. memberDetails.get(index) is called again for each field, so the index
            // must stay valid for the whole method.
            String relation = responseModel.policy.memberDetails.get(index).relation;
            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("relationCd");
            p.setValue(relation);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("roleCd");
            // In the proposer call the member's stored role is replaced by PROPOSER. In the later
            // per-member call the same member is sent again with its own role.
            p.setValue(isProposer ? "PROPOSER"
                    : responseModel.policy.memberDetails.get(index).role);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("guid");
            p.setValue(responseModel.policy.memberDetails.get(index).guid);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("titleCd");
            // As above, the member's salutation must be non-null.
            p.setValue(responseModel.policy.memberDetails.get(index)
                    .salutation.toUpperCase());
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("birthDt");
            // The birth date format depends on isAdded. Added members are read as dd-MM-yyyy, so
            // 15-03-1980 gives 15/03/1980. Other members are read as MM-dd-yyyy, so 03-15-1980
            // gives the same 15/03/1980.
            if (responseModel.policy.memberDetails.get(index).isAdded) {
                p.setValue(DateUtils2.reformatDate(
                        responseModel.policy.memberDetails.get(index).dob,
                        "dd-MM-yyyy", "dd/MM/yyyy"));

            } else {
                p.setValue(DateUtils2.reformatDate(
                        responseModel.policy.memberDetails.get(index).dob,
                        "MM-dd-yyyy", "dd/MM/yyyy"));
            }
            gpartyDOList.addProperty(p);

            // customerId is written only for members without isAdded. For added members the
            // element is left out entirely, not sent empty.
            if (!responseModel.policy.memberDetails.get(index).isAdded) {
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("customerId");
                p.setValue(responseModel.policy.memberDetails.get(index).customerId);
                gpartyDOList.addProperty(p);
            }
            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("firstName");
            p.setValue(responseModel.policy.memberDetails.get(index)
                    .firstName);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("genderCd");
            p.setValue(responseModel.policy.memberDetails.get(index).gender);
            gpartyDOList.addProperty(p);

            p = new PropertyInfo();
            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
            p.setName("lastName");
            p.setValue(responseModel.policy.memberDetails.get(index)
                    .lastName);
            gpartyDOList.addProperty(p);

            SoapObject partyAddressDOList;
            // For added members this list was assigned in buildRenewalPolicyRequest from the
            // proposer or from the chosen member, so they are sent with that person's addresses.
            if (responseModel.policy.memberDetails.get(index).addressDetails != null) {
                for (AddressDetail addrModel : responseModel.policy.memberDetails.get(index)
                        .addressDetails) {
                    // One element per address, in list order. An empty list writes no address
                    // element.
                    partyAddressDOList = new SoapObject(
                            "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                            "partyAddressDOList");
                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("addressLine1Lang1");
                    p.setValue(addrModel.getAddressLine1());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("addressLine2Lang1");
                    p.setValue(addrModel.getAddressLine2());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("addressTypeCd");
                    p.setValue(addrModel.getAddressType());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("areaCd");
                    p.setValue(addrModel.getArea());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("cityCd");
                    p.setValue(addrModel.getCity());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("pinCode");
                    p.setValue(addrModel.getPinCode());
                    partyAddressDOList.addProperty(p);

                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("stateCd");
                    p.setValue(addrModel.getState());
                    partyAddressDOList.addProperty(p);

                    gpartyDOList.addSoapObject(partyAddressDOList);
                }
            } else {
                // Placeholder address with all seven fields empty, used when the member's address
                // list is null.
                partyAddressDOList = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyAddressDOList");
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("addressLine1Lang1");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("addressLine2Lang1");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("addressTypeCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("areaCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("cityCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("pinCode");
                p.setValue("");
                partyAddressDOList.addProperty(p);

                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("stateCd");
                p.setValue("");
                partyAddressDOList.addProperty(p);
                gpartyDOList.addSoapObject(partyAddressDOList);

            }

            // Member contacts: one element per entry, none for an empty list, and one empty
            // placeholder when the list is null.
            if (responseModel.policy.memberDetails.get(index).contactDetail != null) {
                for (ContactDetail contactModel : responseModel.policy.memberDetails.get(index)
                        .contactDetail) {
                    p = new PropertyInfo();
                    p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    p.setName("contactNum");
                    p.setValue(contactModel.getContactNum());


                    PropertyInfo contact_type = new PropertyInfo();
                    contact_type
                            .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    contact_type.setName("contactTypeCd");
                    contact_type.setValue(contactModel.getContactType());

                    PropertyInfo stdCode = new PropertyInfo();
                    stdCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    stdCode.setName("stdCode");
                    // As for the proposer, an empty STD code is sent as an empty string.
                    if (!StringUtils
                            .isEmpty(contactModel.getStdCode())) {
                        stdCode.setValue(contactModel.getStdCode());
                    } else {
                        stdCode.setValue("");
                    }
                    SoapObject contactDetail = new SoapObject(
                            "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                            "partyContactDOList");
                    contactDetail.addProperty(p);
                    contactDetail.addProperty(contact_type);
                    contactDetail.addProperty(stdCode);

                    gpartyDOList.addSoapObject(contactDetail);
                }
            } else {
                // Placeholder contact for a member without a contact list.
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("contactNum");
                p.setValue("");


                PropertyInfo contact_type = new PropertyInfo();
                contact_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                contact_type.setName("contactTypeCd");
                contact_type.setValue("");

                PropertyInfo stdCode = new PropertyInfo();
                stdCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                stdCode.setName("stdCode");

                stdCode.setValue("");

                SoapObject contactDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyContactDOList");
                contactDetail.addProperty(p);
                contactDetail.addProperty(contact_type);
                contactDetail.addProperty(stdCode);

                gpartyDOList.addSoapObject(contactDetail);
            }

            // Exactly one email element per member: filled from emailDetail, or empty when it is
            // null.
            if (responseModel.policy.memberDetails.get(index).emailDetail != null) {
                EmailDetail emailModel = responseModel.policy.memberDetails.get(index)
                        .emailDetail;
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("emailAddress");
                p.setValue(emailModel.getEmailAddress());


                PropertyInfo email_type = new PropertyInfo();
                email_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                email_type.setName("emailTypeCd");
                email_type.setValue(emailModel.getEmailType());

                SoapObject emailDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyEmailDOList");
                emailDetail.addProperty(p);
                emailDetail.addProperty(email_type);

                gpartyDOList.addSoapObject(emailDetail);
            } else {
                // No email detail for this member, so both fields are sent empty.
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("emailAddress");
                p.setValue("");


                PropertyInfo email_type = new PropertyInfo();
                email_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                email_type.setName("emailTypeCd");
                email_type.setValue("");

                SoapObject emailDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyEmailDOList");
                emailDetail.addProperty(p);
                emailDetail.addProperty(email_type);
                gpartyDOList.addSoapObject(emailDetail);
            }

            // Exactly one identity element per member: filled from identityDetail, or empty when
            // it is null.
            if (responseModel.policy.memberDetails.get(index).identityDetail != null) {
                IdentityDetail identityModel = responseModel.policy.memberDetails.get(index)
                        .identityDetail;
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("identityNum");
                p.setValue(identityModel.getIdentityNum());


                PropertyInfo identity_type = new PropertyInfo();
                identity_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                identity_type.setName("identityTypeCd");
                identity_type.setValue(identityModel.getIdentityType());

                SoapObject identityDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyIdentityDOList");
                identityDetail.addProperty(p);
                identityDetail.addProperty(identity_type);

                gpartyDOList.addSoapObject(identityDetail);
            } else {
                // No identity detail for this member, so both fields are sent empty.
                p = new PropertyInfo();
                p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                p.setName("identityNum");
                p.setValue("");


                PropertyInfo identity_type = new PropertyInfo();
                identity_type
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                identity_type.setName("identityTypeCd");
                identity_type.setValue("");

                SoapObject identityDetail = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyIdentityDOList");
                identityDetail.addProperty(p);
                identityDetail.addProperty(identity_type);
                gpartyDOList.addSoapObject(identityDetail);
            }

            /*partyQuestionDOList section*/
            if (isProposer) {
                // In the proposer call a member gets one empty question block even if it has
                // answers. Those answers go out in the same member's per-member call made with
                // isProposer false.
                PropertyInfo question_cd = new PropertyInfo();
                question_cd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                question_cd.setName("questionCd");
                question_cd.setValue("");

                PropertyInfo question_set_cd = new PropertyInfo();
                question_set_cd
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                question_set_cd.setName("questionSetCd");
                question_set_cd.setValue("");

                PropertyInfo response = new PropertyInfo();
                response.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                response.setName("response");
                response.setValue("");

                SoapObject partyQuestionDOList = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyQuestionDOList");
                partyQuestionDOList.addProperty(question_cd);
                partyQuestionDOList.addProperty(question_set_cd);
                partyQuestionDOList.addProperty(response);
                gpartyDOList.addSoapObject(partyQuestionDOList);
            } else if (responseModel.policy.memberDetails.get(index).questionDeatils != null
                    && !responseModel.policy.memberDetails.get(index).questionDeatils
                    .isEmpty()) {
                // One partyQuestionDOList per stored entry, in list order, so a date entry follows
                // the YES entry it belongs to. Any entries shared through a list assigned from
                // another member are sent here too.
                for (RenewalQuestionModel questionModel : responseModel.policy.memberDetails.get(
                        index).questionDeatils) {

                    PropertyInfo question_cd = new PropertyInfo();
                    question_cd
                            .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    question_cd.setName("questionCd");
                    question_cd.setValue(questionModel.question_cd);

                    PropertyInfo question_set_cd = new PropertyInfo();
                    question_set_cd
                            .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    question_set_cd.setName("questionSetCd");
                    question_set_cd.setValue(questionModel.question_set_cd);

                    PropertyInfo response = new PropertyInfo();
                    response.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    response.setName("response");
                    response.setValue(questionModel.response);

                    SoapObject partyQuestionDOList = new SoapObject(
                            "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                            "partyQuestionDOList");
                    partyQuestionDOList.addProperty(question_cd);
                    partyQuestionDOList.addProperty(question_set_cd);
                    partyQuestionDOList.addProperty(response);
                    gpartyDOList.addSoapObject(partyQuestionDOList);
                }
            } else {
                // A member with no answers still gets one question block with empty code, set code
                // and response.
                PropertyInfo question_cd = new PropertyInfo();
                question_cd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                question_cd.setName("questionCd");
                question_cd.setValue("");

                PropertyInfo question_set_cd = new PropertyInfo();
                question_set_cd
                        .setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                question_set_cd.setName("questionSetCd");
                question_set_cd.setValue("");

                PropertyInfo response = new PropertyInfo();
                response.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                response.setName("response");
                response.setValue("");

                SoapObject partyQuestionDOList = new SoapObject(
                        "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                        "partyQuestionDOList");
                partyQuestionDOList.addProperty(question_cd);
                partyQuestionDOList.addProperty(question_set_cd);
                partyQuestionDOList.addProperty(response);
                gpartyDOList.addSoapObject(partyQuestionDOList);
            }

        }

        // Parties are appended in the order this method is called, so the caller's call order
        // fixes their order in the request.
        sendRequest.addSoapObject(gpartyDOList);
    }

    /**
     * Builds the full createRenewalPolicyV2 request from reqModel and returns its outer element.
     * It changes the model as it goes: member detail fields, questionDeatils and policy.addOns are
     * all updated. Building twice from the same model therefore appends question entries and
     * add-on codes a second time. The renewalQuestionFragment argument may be null, in which case
     * no credit card fields are added.
     */
    public static SoapObject buildRenewalPolicyRequest(RenewalPolicyModel reqModel,
                                                       String baseAgent, Context context, RenewalQuestionFragment renewalQuestionFragment) {
        new PrefsHelper(context,
                context.getString(R.string.app_name));
        SoapObject createPolicy, policy, gintIo;
        // Index of the member treated as proposer when there is no separately held one. It stays 0
        // if no member matches, so the first member is then used.
        int userTypeFirstGel = 0;
        // No separate proposer: find one among memberDetails and copy that member's details onto
        // the added members.
        if (reqModel.policy.mProposarMember == null) {
            for (int i = 0; i < reqModel.policy.memberDetails.size(); i++) {
                // The first member whose role is PROPOSER, or whose role is PRIMARY and relation
                // is SELF, wins, because of the break. For example, with members SPOUSE/PRIMARY
                // then SELF/PRIMARY, index 1 is chosen. role must be non-null for every member
                // checked; relation is read only once role equals PRIMARY.
                if (reqModel.policy.memberDetails.get(i).role
                        .equalsIgnoreCase("PROPOSER")
                        || (reqModel.policy.memberDetails.get(i).role
                        .equalsIgnoreCase("PRIMARY") && reqModel.policy.memberDetails
                        .get(i).relation.equalsIgnoreCase("SELF"))) {
                    userTypeFirstGel = i;
                    break;
                }
            }

            for (RenewalMemberDetailModel model : reqModel.policy
                    .memberDetails) {
                // Added members take over the chosen member's address, contact, email, identity
                // and question data. These are reference assignments, so the added members and the
                // chosen member share the same list and detail objects.
                if (model.isAdded) {
                    model.addressDetails = reqModel.policy.memberDetails
                            .get(userTypeFirstGel).addressDetails;
                    model.contactDetail = reqModel.policy.memberDetails
                            .get(userTypeFirstGel).contactDetail;
                    model.emailDetail = reqModel.policy.memberDetails
                            .get(userTypeFirstGel).emailDetail;
                    model.identityDetail = reqModel.policy.memberDetails
                            .get(userTypeFirstGel).identityDetail;
                    // Because the question list is shared when it is non-null, entries that
                    // fillQuestionDetails later appends for an added member also end up in the
                    // chosen member's list, and the reverse holds too.
                    model.questionDeatils = reqModel.policy.memberDetails
                            .get(userTypeFirstGel).questionDeatils;
                }
            }
        } else {
            // Separate proposer present: added members take only its address, contact, email and
            // identity data. Their question lists are left as they are.
            for (RenewalMemberDetailModel model : reqModel.policy
                    .memberDetails) {
                if (model.isAdded) {
                    model.addressDetails = reqModel.policy.mProposarMember
                            .addressDetails;
                    model.contactDetail = reqModel.policy.mProposarMember
                            .contactDetail;
                    model.emailDetail = reqModel.policy.mProposarMember
                            .emailDetail;
                    model.identityDetail = reqModel.policy.mProposarMember
                            .identityDetail;
                }
            }
            // 999 is the value that makes addPartyDetails read mProposarMember instead of an entry
            // in memberDetails.
            userTypeFirstGel = 999;
        }
        // This must run after the copying above, because added members may already hold a shared
        // question list. It must also run before addPartyDetails, which reads questionDeatils.
        fillQuestionDetails(reqModel);

        PropertyInfo p;

        // Root of the request payload. Its first child is the additional-fields block, then the
        // policy-level fields, then one partyDOList per party.
        createPolicy = new SoapObject(
                "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                "policy");

        /*PolicyAdditionalFieldsDOList*/

        SoapObject policyAdditionalFieldsDOList = new SoapObject(
                "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                "policyAdditionalFieldsDOList");

        // field1 carries fixed text, field2 and field3 are sent empty, and fieldAgree, fieldAlerts
        // and fieldTc are always YES.
        PropertyInfo field1 = new PropertyInfo();
        field1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        field1.setName("field1");
        field1.setValue("faveo plus renewal");
        policyAdditionalFieldsDOList.addProperty(field1);

        PropertyInfo field2 = new PropertyInfo();
        field2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        field2.setName("field2");
        field2.setValue("");
        policyAdditionalFieldsDOList.addProperty(field2);

        PropertyInfo field3 = new PropertyInfo();
        field3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        field3.setName("field3");
        field3.setValue("");
        policyAdditionalFieldsDOList.addProperty(field3);

        PropertyInfo fieldQ1 = new PropertyInfo();
        fieldQ1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        fieldQ1.setName("fieldAgree");
        fieldQ1.setValue("YES");
        policyAdditionalFieldsDOList.addProperty(fieldQ1);

        fieldQ1 = new PropertyInfo();
        fieldQ1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        fieldQ1.setName("fieldAlerts");
        fieldQ1.setValue("YES");
        policyAdditionalFieldsDOList.addProperty(fieldQ1);

        fieldQ1 = new PropertyInfo();
        fieldQ1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        fieldQ1.setName("fieldTc");
        fieldQ1.setValue("YES");
        policyAdditionalFieldsDOList.addProperty(fieldQ1);
        // The two credit card fields are added only when a fragment is given, its siLayout is
        // visible and its creditCardCheckBox is checked. Otherwise both elements are left out
        // entirely.
        if (renewalQuestionFragment != null) {
            if (renewalQuestionFragment.siLayout.getVisibility() == View.VISIBLE && renewalQuestionFragment.creditCardCheckBox.isChecked()) {
                PropertyInfo creditCard = new PropertyInfo();
                creditCard.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                creditCard.setName("creditCard");
                creditCard.setValue("YES");
                policyAdditionalFieldsDOList.addProperty(creditCard);

                PropertyInfo siCreditCard = new PropertyInfo();
                siCreditCard.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                siCreditCard.setName("siforCreditcard");
                siCreditCard.setValue("1");
                policyAdditionalFieldsDOList.addProperty(siCreditCard);
            }
        }
        // The additional-fields block is attached before any scalar field, so it is the first
        // child of the policy element.
        createPolicy.addSoapObject(policyAdditionalFieldsDOList);

        /*PolicyAdditionalFieldsDOList*/

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("coverType");
        // coverType must be non-null and is sent in upper case.
        p.setValue(reqModel.policy.coverType.toUpperCase());
        createPolicy.addProperty(p);

        // Each add-on value the user picked is mapped to the code the request uses and appended to
        // policy.addOns with a leading comma.
        if (reqModel.mAddons != null && !reqModel.mAddons.isEmpty()) {
            for (ProductAddonModel addonModel : reqModel.mAddons) {
                // Empty values are skipped, and values matching none of the three pairs below are
                // ignored. Each match is compared without case.
                if (!StringUtils.isEmpty(addonModel.mValue)) {
                    if (addonModel.mValue
                            .equalsIgnoreCase("DA")
                            || addonModel.mValue
                            .equalsIgnoreCase("DAILYALLOWANCE-0")) {
                        // The codes are appended, not set, so a value that appears twice in
                        // mAddons is appended twice. For example, an empty addOns plus DA then
                        // SMART gives ,DAILYALLOWANCE-0,SMART.
                        reqModel.policy
                                .addOns = reqModel.policy.addOns
                                        + ",DAILYALLOWANCE-0";
                    } else if (addonModel.mValue
                            .equalsIgnoreCase("OPD")
                            || addonModel.mValue
                            .equalsIgnoreCase("OPDCARE-0")) {
                        reqModel.policy
                                .addOns = reqModel.policy.addOns
                                        + ",OPDCARE-0";
                    } else if (addonModel.mValue
                            .equalsIgnoreCase("Smart Select")
                            || addonModel.mValue
                            .equalsIgnoreCase("SMART")) {
                        reqModel.policy.addOns = reqModel.policy
                                .addOns
                                + ",SMART";
                    }
                }

            }
        }

        // Only one leading comma is removed. ,OPDCARE-0,SMART becomes OPDCARE-0,SMART, while a
        // string that already starts with a code, such as X,SMART, is left unchanged.
        if (!TextUtils.isEmpty(reqModel.policy.addOns)
                && reqModel.policy.addOns.startsWith(",")) {
            String addonsString = reqModel.policy.addOns.substring(
                    1, reqModel.policy.addOns.length());
            reqModel.policy.addOns = addonsString;
        }

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("addOns");
        // The final comma-separated add-on string, possibly empty, is sent as addOns.
        p.setValue(reqModel.policy.addOns);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("baseAgentId");
        p.setValue(reqModel.policy.baseAgentId);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("baseProductId");
        // baseProductId is taken from policy.planType.
        p.setValue(reqModel.policy.planType);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("businessTypeCd");
        // The business type is fixed to RENEWAL, and premium calculation is always requested.
        p.setValue("RENEWAL");
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("isPremiumCalculation");
        p.setValue("YES");
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("policyNum");
        // The policy number comes from the top-level model, while the proposal number comes from
        // policy.propsalNo.
        p.setValue(reqModel.mPolicyNumber);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("proposalNum");
        p.setValue(reqModel.policy.propsalNo);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("sumInsured");
        // sumInsured must be non-null. A value shorter than three characters is prefixed with 0,
        // and the length is checked before trimming, then the result is trimmed. For example, 50
        // becomes 050 and 500 is sent unchanged.
        String sumInsured = reqModel.policy.sumInsured;
        if (sumInsured.length() < 3) {
            sumInsured = "0" + sumInsured.trim();
        }
        sumInsured = sumInsured.trim();
        p.setValue(sumInsured);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("term");
        p.setValue(reqModel.policy.policyPeriod);
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("premium");
        // premium and quotationReferenceNum are sent as empty elements.
        p.setValue("");
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("quotationReferenceNum");
        p.setValue("");
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("prevPolicyExpiryDt");
        // The previous policy expiry date is read as MM-dd-yyyy and sent as dd/MM/yyyy, so
        // 06-30-2024 becomes 30/06/2024.
        p.setValue(DateUtils2.reformatDate(
                reqModel.policy.prevPolicyExpDate, "MM-dd-yyyy",
                "dd/MM/yyyy"));
        createPolicy.addProperty(p);

        p = new PropertyInfo();
        p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        p.setName("uwDecisionCd");
        // uwDecisionCd is sent empty.
        p.setValue("");
        createPolicy.addProperty(p);

        // The proposer party is always written first. When the proposer was picked from
        // memberDetails, that member appears twice: here with role PROPOSER and an empty question
        // block, and again in the loop with its own role and answers.
        addPartyDetails(reqModel, createPolicy, userTypeFirstGel, true);
        // Every member in memberDetails gets a party, whether or not it is flagged isAdded, in
        // list order.
        for (int i = 0; i < reqModel.policy.memberDetails.size(); i++) {
            addPartyDetails(reqModel, createPolicy, i, false);
        }

        new SoapObject(
                "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                "errorLists");
        new SoapObject(
                "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                "listErrorListList");
        new SoapObject(
                "http://intf.insurance.symbiosys.c2lbiz.com/xsd",
                "saveAndContinue");
        // The policy element sits inside intIO, which sits inside createRenewalPolicyV2. These
        // outer two elements use the relinterface namespace, while everything inside uses the xsd
        // namespace.
        gintIo = new SoapObject(
                "http://relinterface.insurance.symbiosys.c2lbiz.com",
                "intIO");
        gintIo.addSoapObject(createPolicy);
        // Outer operation element. It is returned to the caller, which still has to place it in a
        // SOAP envelope and send it.
        policy = new SoapObject(
                "http://relinterface.insurance.symbiosys.c2lbiz.com",
                "createRenewalPolicyV2");
        policy.addSoapObject(gintIo);
        return policy;
    }

}
