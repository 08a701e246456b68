/*
 * Holds a list of flattened payment rows. Each PdDetails gathers in one object the columns of a
 * PdDtls row, such as chkno, bank, chkDate, Amount, TDS, Sc, ProdDed and chkamt, together with the
 * columns passed for first and next sales: CalDate, codeno, PaidLPt, PaidRPt, RatioPaidLPt,
 * RatioPaidRPt, BLCf, BRCf, Sets and Amt. An ObjectName string is added as well.
 * PaymentStatementDetails creates one instance, whose list starts empty.
 */
package com.lannorel.android.PaymentStatement;

import java.util.ArrayList;

public class PaymentStatementFinalObject {
	/**
	 * Starts as an empty list and becomes null only if setmPdDetailsList is passed null.
	 */
	private ArrayList<PdDetails> mPdDetailsList = new ArrayList<PdDetails>();

	/**
	 * Returns the live list rather than a copy, so a caller's additions show up here.
	 */
	public ArrayList<PdDetails> getmPdDetailsList() {
		return mPdDetailsList;
	}

	/**
	 * Keeps the caller's list reference rather than copying it, so later changes made through that
	 * reference are seen here.
	 */
	public void setmPdDetailsList(ArrayList<PdDetails> mPdDetailsList) {
		this.mPdDetailsList = mPdDetailsList;
	}
	
	/**
	 * Static, so rows can be built without an enclosing PaymentStatementFinalObject.
	 */
	public static class PdDetails {
		/**
		 * SrNo1 is an int here, while PdDtls keeps it as a String, so filling one from the other
		 * needs parsing.
		 */
		private int SrNo1;

		private String chkno;

		private String bank;

		private String chkDate;

		private String Amount;

		private String TDS;

		private String Sc;

		private String ProdDed;

		private String chkamt;

		private String CalDate;

		private String codeno;

		private String PaidLPt;

		private String PaidRPt;

		private String RatioPaidLPt;

		private String RatioPaidRPt;

		private String BLCf;

		private String BRCf;

		private String Sets;

		private String Amt;
		
		private String ObjectName;

		/**
		 * Takes all twenty values by position in field order; since nineteen of them are String,
		 * two swapped arguments still compile, so the order must be checked by hand.
		 */
		public PdDetails(int srNo1, String chkno, String bank, String chkDate,
				String amount, String tDS, String sc, String prodDed,
				String chkamt, String calDate, String codeno, String paidLPt,
				String paidRPt, String ratioPaidLPt, String ratioPaidRPt,
				String bLCf, String bRCf, String sets, String amt, String objectName) {
			super();
			SrNo1 = srNo1;
			this.chkno = chkno;
			this.bank = bank;
			this.chkDate = chkDate;
			Amount = amount;
			TDS = tDS;
			Sc = sc;
			ProdDed = prodDed;
			this.chkamt = chkamt;
			CalDate = calDate;
			this.codeno = codeno;
			PaidLPt = paidLPt;
			PaidRPt = paidRPt;
			RatioPaidLPt = ratioPaidLPt;
			RatioPaidRPt = ratioPaidRPt;
			BLCf = bLCf;
			BRCf = bRCf;
			Sets = sets;
			Amt = amt;
			ObjectName=objectName;
		}

		/**
		 * ObjectName is set through the last constructor argument or through this setter's pair.
		 */
		public String getObjectName() {
			return ObjectName;
		}

		public void setObjectName(String objectName) {
			ObjectName = objectName;
		}

		
		public int getSrNo1() {
			return SrNo1;
		}

		public void setSrNo1(int srNo1) {
			SrNo1 = srNo1;
		}

		public String getChkno() {
			return chkno;
		}

		public void setChkno(String chkno) {
			this.chkno = chkno;
		}

		public String getBank() {
			return bank;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public String getChkDate() {
			return chkDate;
		}

		public void setChkDate(String chkDate) {
			this.chkDate = chkDate;
		}

		public String getAmount() {
			return Amount;
		}

		public void setAmount(String amount) {
			Amount = amount;
		}

		public String getTDS() {
			return TDS;
		}

		public void setTDS(String tDS) {
			TDS = tDS;
		}

		public String getSc() {
			return Sc;
		}

		public void setSc(String sc) {
			Sc = sc;
		}

		public String getProdDed() {
			return ProdDed;
		}

		public void setProdDed(String prodDed) {
			ProdDed = prodDed;
		}

		public String getChkamt() {
			return chkamt;
		}

		public void setChkamt(String chkamt) {
			this.chkamt = chkamt;
		}

		public String getCalDate() {
			return CalDate;
		}

		public void setCalDate(String calDate) {
			CalDate = calDate;
		}

		public String getCodeno() {
			return codeno;
		}

		public void setCodeno(String codeno) {
			this.codeno = codeno;
		}

		public String getPaidLPt() {
			return PaidLPt;
		}

		public void setPaidLPt(String paidLPt) {
			PaidLPt = paidLPt;
		}

		public String getPaidRPt() {
			return PaidRPt;
		}

		public void setPaidRPt(String paidRPt) {
			PaidRPt = paidRPt;
		}

		public String getRatioPaidLPt() {
			return RatioPaidLPt;
		}

		public void setRatioPaidLPt(String ratioPaidLPt) {
			RatioPaidLPt = ratioPaidLPt;
		}

		public String getRatioPaidRPt() {
			return RatioPaidRPt;
		}

		public void setRatioPaidRPt(String ratioPaidRPt) {
			RatioPaidRPt = ratioPaidRPt;
		}

		public String getBLCf() {
			return BLCf;
		}

		public void setBLCf(String bLCf) {
			BLCf = bLCf;
		}

		public String getBRCf() {
			return BRCf;
		}

		public void setBRCf(String bRCf) {
			BRCf = bRCf;
		}

		public String getSets() {
			return Sets;
		}

		public void setSets(String sets) {
			Sets = sets;
		}

		public String getAmt() {
			return Amt;
		}

		public void setAmt(String amt) {
			Amt = amt;
		}

		
		
	}

}
