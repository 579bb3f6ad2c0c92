package s1040;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot
{
  public final static  String DECLARATION_name = "s1040";
  /**
   * Each entry holds four space-separated fields: the first period, the version, the layout (0, 1
   * or 2 for Pdf_v0, Pdf_v1 or Pdf_v2) and a date.
   */
  private static String[] _dateVersionTable = {
        "2012-01 P1.0.0 0 2013-01-28"
       ,"2013-01 P3.3.1 1 2022-01-31"
       ,"2025-01 P4.0.0 2 2026-01-27"
      };
  
  
  public PdfCreator()
  {
    initialize(DECLARATION_name, _dateVersionTable);
  }
  
  @Override
  public int getZipOption() 
  {
    return 0;
  }
}
