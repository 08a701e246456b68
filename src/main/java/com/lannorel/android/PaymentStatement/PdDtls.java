/*
 * Describes one row of the PdDtls array in the statement reply. Gson fills it from keys that must
 * match these field names exactly, including the lower-case chkDate, chkno, chkamt and bank.
 * PaymentDetailsActivity hands the array of these rows to its list adapter. Every value, SrNo1
 * included, is kept as a String exactly as sent.
 */
package com.lannorel.android.PaymentStatement;

public class PdDtls {
    private String Amount;

    private String Sc;

    private String SrNo1;

    private String ProdDed;

    private String chkDate;

    private String chkno;

    private String chkamt;

    private String bank;

    private String TDS;
    
    public String getAmount ()
    {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
    }

    public String getSc ()
    {
        return Sc;
    }

    public void setSc (String Sc)
    {
        this.Sc = Sc;
    }

    public String getSrNo1 ()
    {
        return SrNo1;
    }

    public void setSrNo1 (String SrNo1)
    {
        this.SrNo1 = SrNo1;
    }

    public String getProdDed ()
    {
        return ProdDed;
    }

    public void setProdDed (String ProdDed)
    {
        this.ProdDed = ProdDed;
    }

    public String getChkDate ()
    {
        return chkDate;
    }

    public void setChkDate (String chkDate)
    {
        this.chkDate = chkDate;
    }

    public String getChkno ()
    {
        return chkno;
    }

    public void setChkno (String chkno)
    {
        this.chkno = chkno;
    }

    public String getChkamt ()
    {
        return chkamt;
    }

    public void setChkamt (String chkamt)
    {
        this.chkamt = chkamt;
    }

    public String getBank ()
    {
        return bank;
    }

    public void setBank (String bank)
    {
        this.bank = bank;
    }
  
    public String getTDS ()
    {
        return TDS;
    }

    public void setTDS (String TDS)
    {
        this.TDS = TDS;
    }
    
    /**
     * Prints every field under the label ClassPojo rather than the class name, as
     * PayStatementResponsePojo.toString also does.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Amount = "+Amount+", Sc = "+Sc+", SrNo1 = "+SrNo1+", ProdDed = "+ProdDed+", chkDate = "+chkDate+", chkno = "+chkno+", chkamt = "+chkamt+", bank = "+bank+", TDS = "+TDS+"]";
    }
}
