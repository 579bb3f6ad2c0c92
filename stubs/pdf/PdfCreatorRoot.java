// Stand-in for the pdf package of the desktop program that loads the s1040 module: picks the
// layout for a declaration's period from the module's table and runs it.
package pdf;

import dec.Info;

public abstract class PdfCreatorRoot
{
  private String _name;
  private String[] _dateVersionTable;

  protected void initialize(String name, String[] dateVersionTable)
  {
    _name = name;
    _dateVersionTable = dateVersionTable;
  }

  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile)
  {
    String period = info._an + "-" + (info._luna.length() == 1 ? "0" : "") + info._luna;
    String[] row = null;
    for(String entry : _dateVersionTable)
    {
      String[] fields = entry.split(" ");
      if(fields[0].compareTo(period) <= 0) row = fields;
    }
    if(row == null) return "nu exista formular PDF pentru perioada " + period;

    info._version = row[1];
    try
    {
      PdfRoot pdf = (PdfRoot) Class.forName(_name + ".Pdf_v" + row[2]).getDeclaredConstructor().newInstance();
      return pdf.createPdf(info, pdfFile, xmlFile, attFile);
    }
    catch(ReflectiveOperationException e)
    {
      return "eroare creare PDF: " + e;
    }
  }

  public abstract int getZipOption();
}
