/*
 * Checks end to end how the s1040 PDF is built: each case writes a one-element declaration XML
 * into a temporary folder, loads it into Info, calls createPdf and reopens the PDF with OpenPDF to
 * check form fields and page text. The year picks the layout, seen in the universalCode field. An
 * empty return string means success; any other string is an error message. The xml and pdf fields
 * are set only by create, so a test must call it before using them.
 */
package s1040;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import dec.Info;

public class PdfCreatorTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private String xml;
  private String pdf;

  /** Writes a declaration for the year with the given attributes, and returns createPdf's result. */
  private String create(String an, String attributes) throws Exception
  {
    // Fixed names, so each call to create overwrites the previous declaration and PDF in the same
    // folder.
    xml = new File(tmp.getRoot(), "s1040.xml").getPath();
    pdf = new File(tmp.getRoot(), "s1040.pdf").getPath();
    // The data lives only in root attributes, and luna is always 12, so the period checked is the
    // given year followed by -12.
    Files.writeString(new File(xml).toPath(), "<s1040 an=\"" + an + "\" luna=\"12\" cif=\"123\" den=\"SC TEST SA\""
        + " nume_declar=\"Pop\" prenume_declar=\"Ana\" functie_declar=\"director\" calit_intocmit=\"expert\""
        + " tipBIL=\"UU\" " + attributes + "/>");
    // No extra attachment is passed, so the only embedded file expected is the XML itself.
    return new PdfCreator().createPdf(new Info(xml), pdf, xml, null);
  }

  private String text(PdfReader reader) throws Exception
  {
    StringBuilder text = new StringBuilder();
    for(int page = 1; page <= reader.getNumberOfPages(); page++)
    {
      text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
    }
    return text.toString();
  }

  @Test
  public void declaration2012GetsThe2012Layout() throws Exception
  {
    assertEquals("", create("2012", "bifaMC=\"0\" caen=\"4711\""));
    PdfReader reader = new PdfReader(pdf);
    AcroFields fields = reader.getAcroFields();
    assertEquals("S1040_P1.0.0", fields.getField("universalCode"));
    assertEquals("director", fields.getField("calitatea"));
    assertEquals("4711", fields.getField("caen"));
    // The 2012 layout has no dd field at all, so getField gives null rather than an empty value.
    assertNull(fields.getField("dd"));
    assertTrue(text(reader).contains("31.12.2012"));
  }

  @Test
  public void declaration2016GetsThe2013To2024Layout() throws Exception
  {
    assertEquals("", create("2016", "bifaMC=\"1\" bifaDD=\"0\" caen=\"4711\" caen_1=\"9999\""));
    PdfReader reader = new PdfReader(pdf);
    AcroFields fields = reader.getAcroFields();
    assertEquals("S1040_P3.3.1", fields.getField("universalCode"));
    assertEquals("X", fields.getField("mc"));
    // An unticked box is written as a single space, not as an empty string.
    assertEquals(" ", fields.getField("dd"));
    // Code 4711 is in the CAEN table and is expanded to code and name, while 9999 is not in the
    // table and stays as it is in the next check.
    assertEquals("4711 - Comert cu amanuntul in magazine nespecializate, cu vanzare predominanta de produse alimentare,"
        + " bauturi si tutun", fields.getField("caen"));
    assertEquals("9999", fields.getField("caen_1"));
    // This layout fills calitatea from calit_intocmit, while the 2012 layout uses functie_declar.
    assertEquals("expert", fields.getField("calitatea"));
    assertNull(fields.getField("aa"));
    assertTrue(text(reader).contains("nr. 166/2017"));
    // The embedded files sit in the catalog's Names dictionary, under the EmbeddedFiles name tree.
    PdfDictionary names = reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES);
    assertTrue(names.getAsArray(PdfName.NAMES).toString().contains("s1040.xml"));
  }

  @Test
  public void declaration2025GetsThe2025Layout() throws Exception
  {
    assertEquals("", create("2025", "bifaMC=\"0\" bifaDD=\"0\""));
    PdfReader reader = new PdfReader(pdf);
    assertEquals("S1040_P4.0.0", reader.getAcroFields().getField("universalCode"));
    assertTrue(text(reader).contains("Agentia Nationala de Administrare Fiscala"));
  }

  @Test
  public void layout2013To2024FollowsTheYear() throws Exception
  {
    assertEquals("", create("2014", "bifaMC=\"0\" bifaDD=\"0\""));
    // 2014 shares the universal code range with 2016 but has no caen_1 field.
    assertNull(new PdfReader(pdf).getAcroFields().getField("caen_1"));

    assertEquals("", create("2017", "bifaMC=\"0\" bifaDD=\"0\" bifaAA=\"1\""));
    PdfReader reader = new PdfReader(pdf);
    assertEquals("X", reader.getAcroFields().getField("aa"));
    assertTrue(text(reader).contains("470/11.01.2018"));
    assertTrue(text(reader).contains("completarea unor reglementari contabile."));
  }

  @Test
  public void errorsAreReturnedAsText() throws Exception
  {
    // No layout covers 2011, so the message names the period 2011-12.
    assertTrue(create("2011", "bifaMC=\"0\"").contains("2011-12"));
    // bifaMC is left out here, which makes the write fail.
    assertTrue(create("2016", "bifaDD=\"0\"").startsWith("eroare scriere PDF:"));

    // The path uses a folder that does not exist, so the PDF cannot be written.
    String txt = new PdfCreator().createPdf(new Info(xml), new File(tmp.getRoot(), "lipsa/s1040.pdf").getPath(), xml, null);
    assertNotEquals("", txt);
  }
}
