/*
 * Holds the parsed payment-statement reply, which Gson fills in PayStatementManager and the
 * statement screens read. Gson matches JSON keys to these private field names exactly, so each
 * capitalised name is a server key, and a key absent from the reply leaves its field null.
 * ReasonCode decides which listener callback fires, while the three arrays hold per-row detail
 * lists.
 */
package com.lannorel.android.PaymentStatement;

public class PayStatementResponsePojo {
	private String RoyDue;

	private String FSDue;

	private String NSPaid;

	/**
	 * Compared as text by PayStatementManager: "1" is success, "2" is session out and any other
	 * value is failure.
	 */
	private String ReasonCode;

	/**
	 * PaymentStatementDetails passes on only the first entry of NSDtls and FSDtls, while the whole
	 * PdDtls array feeds the list in PaymentDetailsActivity.
	 */
	private NSDtls[] NSDtls;

	private FSDtls[] FSDtls;

	private String NSDue;

	/**
	 * Head1 to Head5 are shown unchanged in five header views of PaymentStatementDetails.
	 */
	private String Head5;

	private String Head4;

	private String Head3;

	private String Head2;

	private String Head1;

	private String FSPaid;

	private PdDtls[] PdDtls;

	/**
	 * RoyDue and RoyPaid appear in the CponDue and CponPaid views.
	 */
	private String RoyPaid;

	private String Reason;
	
	private String DirFSDue;
	
	private String DirFSPaid;
	

	public String getDirFSDue() {
		return DirFSDue;
	}

	public void setDirFSDue(String dirFSDue) {
		DirFSDue = dirFSDue;
	}

	public String getDirFSPaid() {
		return DirFSPaid;
	}

	public void setDirFSPaid(String dirFSPaid) {
		DirFSPaid = dirFSPaid;
	}

	public String getRoyDue ()
	{
		return RoyDue;
	}
	public void setRoyDue (String RoyDue)
	{
		this.RoyDue = RoyDue;
	}
	public String getFSDue ()
	{
		return FSDue;
	}
	public void setFSDue (String FSDue)
	{
		this.FSDue = FSDue;
	}
	public String getNSPaid ()
	{
		return NSPaid;
	}

	public void setNSPaid (String NSPaid)
	{
		this.NSPaid = NSPaid;
	}
	public String getReasonCode ()
	{
		return ReasonCode;
	}

	public void setReasonCode (String ReasonCode)
	{
		this.ReasonCode = ReasonCode;
	}
	public NSDtls[] getNSDtls ()
	{
		return NSDtls;
	}

	public void setNSDtls (NSDtls[] NSDtls)
	{
		this.NSDtls = NSDtls;
	}
	public FSDtls[] getFSDtls ()
	{
		return FSDtls;
	}
	public void setFSDtls (FSDtls[] FSDtls)
	{
		this.FSDtls = FSDtls;
	}
	public String getNSDue ()
	{
		return NSDue;
	}
	public void setNSDue (String NSDue)
	{
		this.NSDue = NSDue;
	}
	public String getHead5 ()
	{
		return Head5;
	}

	public void setHead5 (String Head5)
	{
		this.Head5 = Head5;
	}
	public String getHead4 ()
	{
		return Head4;
	}
	public void setHead4 (String Head4)
	{
		this.Head4 = Head4;
	}
	public String getHead3 ()
	{
		return Head3;
	}
	public void setHead3 (String Head3)
	{
		this.Head3 = Head3;
	}
	public String getHead2 ()
	{
		return Head2;
	}

	public void setHead2 (String Head2)
	{
		this.Head2= Head2;
	}
	public String getHead1 ()
	{
		return Head1;
	}
	public void setHead1 (String Head1)
	{
		this.Head1= Head1;
	}
	public String getFSPaid ()
	{
		return FSPaid;
	}
	
	public void setFSPaid (String FSPaid)
	{
		this.FSPaid= FSPaid;
	}
	public PdDtls[] getPdDtls ()
	{
		return PdDtls;
	}

	public void setPdDtls (PdDtls[] PdDtls)
	{
		this.PdDtls= PdDtls;
	}
	public String getRoyPaid ()
	{
		return RoyPaid;
	}

	public void setRoyPaid (String RoyPaid)
	{
		this.RoyPaid= RoyPaid;
	}
	public String getReason ()
	{
		return Reason;
	}

	public void setReason (String Reason)
	{
		this.Reason = Reason;
	}
	/**
	 * The arrays are concatenated directly, so they print as their default object text rather than
	 * their contents; DirFSDue and DirFSPaid are not included.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [RoyDue = "+RoyDue+", FSDue = "+FSDue+", NSPaid = "+NSPaid+", ReasonCode = "+ReasonCode+", NSDtls = "+NSDtls+", FSDtls = "+FSDtls+", NSDue = "+NSDue+", Head5 = "+Head5+", Head4 = "+Head4+", Head3 = "+Head3+", Head2 = "+Head2+", Head1 = "+Head1+", FSPaid = "+FSPaid+", PdDtls = "+PdDtls+", RoyPaid = "+RoyPaid+", Reason = "+Reason+"]";
	}
}
