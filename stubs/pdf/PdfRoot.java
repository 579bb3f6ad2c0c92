// Stand-in for the pdf package of the desktop program that loads the s1040 module: a small
// working replacement that draws the layouts' rows on A4 pages with OpenPDF.
package pdf;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

public abstract class PdfRoot
{
  private static final double TOP = 820;
  private static final double BOTTOM = 20;

  protected double defX = 40;
  protected double defY = TOP;
  protected double defH = 13;
  protected double defW = 100;
  protected double defFontS = 10;
  protected int defOptions = 16;

  private String _pdfFile;
  private String _xmlFile;
  private String _attFile;
  private Document _doc;
  private PdfWriter _writer;
  private BaseFont _font;

  public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

  public abstract int getZipOption();

  protected void setParams(String pdfFile, String xmlFile, String attFile)
  {
    _pdfFile = pdfFile;
    _xmlFile = xmlFile;
    _attFile = attFile;
  }

  protected String createDoc(boolean landscape)
  {
    try
    {
      _doc = new Document(landscape ? PageSize.A4.rotate() : PageSize.A4);
      _writer = PdfWriter.getInstance(_doc, new FileOutputStream(_pdfFile));
      _font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
      _doc.open();
    }
    catch(Exception e)
    {
      return "eroare creare PDF: " + e;
    }
    return "";
  }

  protected double drawParag(String text, Object[] params)
  {
    double h = Math.max(param(params, 3, defH), defFontS * 1.2);
    double y = rowY(params, h);
    PdfContentByte cb = _writer.getDirectContent();
    cb.beginText();
    cb.setFontAndSize(_font, (float) defFontS);
    cb.setTextMatrix((float) param(params, 0, defX), (float) (y - _font.getFontDescriptor(BaseFont.ASCENT, (float) defFontS)));
    cb.showText(text);
    cb.endText();
    return y;
  }

  protected double drawField(String name, String value, Object[] params) throws Exception
  {
    double x = param(params, 0, defX);
    double w = param(params, 2, defW);
    double h = param(params, 3, defH);
    double y = rowY(params, h);
    TextField field = new TextField(_writer, new Rectangle((float) x, (float) (y - h), (float) (x + w), (float) y), name);
    field.setText(value);
    field.setFont(_font);
    field.setFontSize((float) defFontS);
    field.setBorderWidth(1);
    field.setBorderColor(Color.BLACK);
    if(((int) param(params, 4, defOptions) & 1024) != 0)
    {
      field.setVisibility(TextField.HIDDEN);
    }
    _writer.addAnnotation(field.getTextField());
    return y;
  }

  protected String finalizeDoc()
  {
    try
    {
      attach(_xmlFile);
      if(_attFile != null && !_attFile.equals("")) attach(_attFile);
      _doc.close();
    }
    catch(Exception e)
    {
      return "eroare inchidere PDF: " + e;
    }
    return "";
  }

  private void attach(String file) throws Exception
  {
    String fileName = new File(file).getName();
    _writer.addFileAttachment(fileName, Files.readAllBytes(new File(file).toPath()), file, fileName);
  }

  // A row given a y stays there; otherwise it takes defY, on a new page when it would not fit.
  private double rowY(Object[] params, double h)
  {
    if(params.length > 1 && params[1] != null) return param(params, 1, defY);
    if(defY - h < BOTTOM)
    {
      _doc.newPage();
      defY = TOP;
    }
    double y = defY;
    defY -= h;
    return y;
  }

  private static double param(Object[] params, int i, double def)
  {
    return i < params.length && params[i] != null ? ((Number) params[i]).doubleValue() : def;
  }
}
