/*
 * Holds one company's registration record as a mutable bean: banking, business licence, legal
 * person, contact and address details, the *_img fields, a numeric id and a numeric state, each
 * read and written through its own getter and setter. The class does no validation, copying or
 * formatting, so every setter stores exactly what it is given, including null, and every getter
 * returns it unchanged. Until set, each String field is null and id and state are 0, so code
 * reading a partly filled instance must tell a missing value from a real zero or null.
 */
package com.weldavio.bean;

/**
 * No field is final and the class declares no constructor, so instances start empty from the
 * implicit no-argument constructor and are filled setter by setter; every holder of a shared
 * instance sees later changes.
 */
public class BiddingCopInfoAllBean {

    /**
     * All fields except id and state are Strings, so values such as account, licence and code
     * numbers keep leading zeros and any separators, and no arithmetic or range check ever applies
     * to them.
     */
    private String basic_open_bank;
    private String basic_open_bank_number;
    /**
     * The *_img fields hold plain text; nothing here loads, checks or resolves what they refer to.
     */
    private String business_license_img;
    private String business_license_number;
    private String business_license_unit;
    /**
     * Validity is kept as text with no date parsing, so comparing it with a date needs the caller
     * to parse it first.
     */
    private String business_license_validity;
    private String company_address;
    /**
     * Phone numbers are Strings so a leading 0 or a '+' prefix survives; an int would drop both
     * and overflow past 2147483647.
     */
    private String company_mobile;
    private String company_name;
    private String company_nature;
    private String company_profile;
    private String company_type;
    private String company_website;
    private String contacts_mailbox;
    private String contacts_mobile;
    private String contacts_name;
    private String enterprise_fax;
    /**
     * id is a primitive int, so an unset record reports 0, indistinguishable from an id that
     * really is 0.
     */
    private int id;
    private String industry_type;
    private String legal_person;
    private String legal_person_ID_card_back_img;
    private String legal_person_ID_card_just_img;
    private String legal_person_chapter_img;
    private String legal_person_number;
    private String open_permit_img;
    private String organization_code;
    private String postal_address;
    private String register_address;
    private String remarks;
    /**
     * state is an int code whose meanings are not defined in this class; it also reads 0 when
     * never set.
     */
    private int state;
    private String trader_type;
    private String contract_chapter_img;

    /**
     * Accessor names copy the field names verbatim, underscores and the ID capitals included, so
     * renaming a field without renaming its pair of methods breaks any code or tool that pairs
     * them by name.
     */
    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getContract_chapter_img() {
        return contract_chapter_img;
    }

    public void setContract_chapter_img(String contract_chapter_img) {
        this.contract_chapter_img = contract_chapter_img;
    }

    public String getPostal_address() {
        return postal_address;
    }

    public void setPostal_address(String postal_address) {
        this.postal_address = postal_address;
    }

    public String getContacts_mobile() {
        return contacts_mobile;
    }

    public void setContacts_mobile(String contacts_mobile) {
        this.contacts_mobile = contacts_mobile;
    }

    public String getCompany_mobile() {
        return company_mobile;
    }

    public void setCompany_mobile(String company_mobile) {
        this.company_mobile = company_mobile;
    }

    public String getBusiness_license_validity() {
        return business_license_validity;
    }

    public void setBusiness_license_validity(String business_license_validity) {
        this.business_license_validity = business_license_validity;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getBusiness_license_unit() {
        return business_license_unit;
    }

    public void setBusiness_license_unit(String business_license_unit) {
        this.business_license_unit = business_license_unit;
    }

    public String getCompany_website() {
        return company_website;
    }

    public void setCompany_website(String company_website) {
        this.company_website = company_website;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCompany_nature() {
        return company_nature;
    }

    public void setCompany_nature(String company_nature) {
        this.company_nature = company_nature;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public String getOpen_permit_img() {
        return open_permit_img;
    }

    public void setOpen_permit_img(String open_permit_img) {
        this.open_permit_img = open_permit_img;
    }

    public String getBasic_open_bank_number() {
        return basic_open_bank_number;
    }

    public void setBasic_open_bank_number(String basic_open_bank_number) {
        this.basic_open_bank_number = basic_open_bank_number;
    }

    public String getBusiness_license_number() {
        return business_license_number;
    }

    public void setBusiness_license_number(String business_license_number) {
        this.business_license_number = business_license_number;
    }

    public String getLegal_person_ID_card_back_img() {
        return legal_person_ID_card_back_img;
    }

    public void setLegal_person_ID_card_back_img(String legal_person_ID_card_back_img) {
        this.legal_person_ID_card_back_img = legal_person_ID_card_back_img;
    }

    /**
     * Only getId/setId and getState/setState use primitives, so only they can never hold null;
     * passing a null Integer to either setter throws NullPointerException on unboxing.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_profile() {
        return company_profile;
    }

    public void setCompany_profile(String company_profile) {
        this.company_profile = company_profile;
    }

    public String getBusiness_license_img() {
        return business_license_img;
    }

    public void setBusiness_license_img(String business_license_img) {
        this.business_license_img = business_license_img;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getEnterprise_fax() {
        return enterprise_fax;
    }

    public void setEnterprise_fax(String enterprise_fax) {
        this.enterprise_fax = enterprise_fax;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getBasic_open_bank() {
        return basic_open_bank;
    }

    public void setBasic_open_bank(String basic_open_bank) {
        this.basic_open_bank = basic_open_bank;
    }

    public String getLegal_person_number() {
        return legal_person_number;
    }

    public void setLegal_person_number(String legal_person_number) {
        this.legal_person_number = legal_person_number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContacts_mailbox() {
        return contacts_mailbox;
    }

    public void setContacts_mailbox(String contacts_mailbox) {
        this.contacts_mailbox = contacts_mailbox;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getTrader_type() {
        return trader_type;
    }

    public void setTrader_type(String trader_type) {
        this.trader_type = trader_type;
    }

    /**
     * just_img and back_img are separate fields with no link between them; setting one leaves the
     * other untouched.
     */
    public String getLegal_person_ID_card_just_img() {
        return legal_person_ID_card_just_img;
    }

    public void setLegal_person_ID_card_just_img(String legal_person_ID_card_just_img) {
        this.legal_person_ID_card_just_img = legal_person_ID_card_just_img;
    }

    public String getIndustry_type() {
        return industry_type;
    }

    public void setIndustry_type(String industry_type) {
        this.industry_type = industry_type;
    }

    public String getLegal_person_chapter_img() {
        return legal_person_chapter_img;
    }

    public void setLegal_person_chapter_img(String legal_person_chapter_img) {
        this.legal_person_chapter_img = legal_person_chapter_img;
    }
}
