/*
 * Builds the s1040 report as a PDF form. createPdf lets the base class open the document, draws
 * labels with drawParag and named fields with drawField filled from Info, and returns
 * finalizeDoc's result. Placement relies on the inherited defaults defX, defY, defH, defW,
 * defFontS and defOptions, which it sets once and keeps adjusting, so the order of statements is
 * the page layout. Rows stay aligned because the y returned by one draw call is passed into the
 * options of the next. Any Throwable becomes a returned error string.
 */
package s1040;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot
{
  /**
   * Holds createDoc's result; as an instance field it keeps the last value between calls.
   */
  String txt = "";
  
  @Override
  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile)
  { 
    setParams(pdfFile, xmlFile, attFile);

    try 
    {
      // A non-empty result from createDoc is taken as an error message and returned before
      // anything is drawn; only null or empty lets drawing go on.
      txt = createDoc(false);
      if(txt!=null && !txt.equals("")) return txt;
      
      // This runs before the defaults below are assigned, so it uses whatever defaults the base
      // class holds at this point.
      drawParag(" " , new Object[0]);
      
      defX = 40;
      // Every later "defY -=" opens a further vertical gap below the current position.
      defY = 820;
      defH = 13;
      defW = 100;
      defFontS = 16;
      defOptions = 16;
      double y;
      
      drawParag("Tip situatie financiara: " + info.getValue("tipBIL") , new Object[]{380.,null,null,null,128});
      defY -= 20;
      
      drawField("d_rec", " " , new Object[]{null,null,20.,0.,1024});
      defFontS = 10;
      // Shows X for any bifaMC other than "0". The returned y is reused so the caption, Anul and
      // Luna share this row. A null bifaMC would throw here and come back through the catch.
      y = drawField("mc", info.getValue("bifaMC").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
      drawParag("Mari contribuabili care depun bilantul la Bucuresti" , new Object[]{70.,y});

      drawParag("Anul" , new Object[]{375.,y});           
      drawField("an_r", info._an , new Object[]{410.,y,50.,null,15});

      drawParag("Luna" , new Object[]{475.,y});           
      drawField("luna_r", info._luna , new Object[]{510.,y,50.,null,15});

      defY -= 5;      
      // Only x is given, so the label follows the normal flow, and its y puts the checksum field
      // beside it at x 460.
      y = drawParag("Suma de control: " , new Object[]{375.});        
      drawField("totalPlata_A", info._sumaControl, new Object[]{460.,y,100.,null,15});
      defY -= 20;      
      
      defFontS = 10;
      y = drawParag("Entitatea" , new Object[0]);
      drawField("den", info._denumire, new Object[]{80.,y,480.,null,15});
      
      y = drawParag("Adresa" , new Object[0]);
      drawField("adresa", info._adresa, new Object[]{80.,y,480.,null,15});
      
      y = drawParag("Telefon" , new Object[0]);
      drawField("telefon", info._telefon, new Object[]{180.,y,120.,null,15});
      
      y = drawParag("Cod unic de inregistrare" , new Object[0]);
      drawField("cif", info._cif, new Object[]{180.,y,120.,null,15});
      
      y = drawParag("Numar din registrul comertului" , new Object[0]);
      drawField("regCom", info.getValue("regCom"), new Object[]{180.,y,120.,null,15});
      
      y = drawParag("Forma de proprietate" , new Object[0]);
      drawField("prop", info.getValue("codPP"), new Object[]{180.,y,380.,null,15});

      drawParag("Activitatea preponderenta (cod si denumire clasa CAEN)" , new Object[0]);
      drawField("caen", info.getValue("caen"), new Object[]{null,null,520.,null,15});

      defY -= 70.;
      defFontS = 16;
      
      // The year in this block is literal, not taken from info._an.
      drawParag("Raportare anuala incheiata la 31.12.2012 de catre" , new Object[]{40.,null,null,null,128});
      drawParag("societatile comerciale ale caror valori mobiliare sunt admise la" , new Object[]{40.,null,null,null,128});
      drawParag("tranzactionare pe o piata reglementata care aplica Reglementarile " , new Object[]{40.,null,null,null,128});
      drawParag("contabile conforme cu Standardele internationale de raportare " , new Object[]{40.,null,null,null,128});
      drawParag("financiara, aprobate prin Ordinul viceprim-ministrului, ministrul " , new Object[]{40.,null,null,null,128});
      drawParag("finantelor publice nr.1286/2012 , cu modificarile si completarile " , new Object[]{40.,null,null,null,128});
      drawParag("ulterioare, al caror exercitiu financiar coincide cu anul calendaristic." , new Object[]{40.,null,null,null,128});
      
      defY -= 20;
      defFontS = 16;
      drawParag("F10 - SITUATIA ACTIVELOR, DATORIILOR" , new Object[]{40.,null,null,null,128});
      drawParag("SI CAPITALURILOR PROPRII" , new Object[]{79.,null,null,null,128});
      drawParag("F20 - SITUATIA VENITURILOR SI CHELTUIELILOR" , new Object[]{40.,null,null,null,128});
      drawParag("F30 - DATE INFORMATIVE" , new Object[]{40.,null,null,null,128});
      drawParag("F40 - SITUATIA ACTIVELOR IMOBILIZATE" , new Object[]{40.,null,null,null,128});
      
      defY -= 50.;
      drawParag("Indicatori" , new Object[]{40.,null,null,null,128});
      
      defFontS = 14;
      // Indicator labels use size 14 and their fields size 10, so defFontS is switched before each
      // call. The field reuses the label's y to sit at x 300 on the same line.
      y = drawParag("1. Capitaluri - Total" , new Object[]{140.});
      
      defFontS = 10;
      drawField("total", info.getValue("capitaluri_total"), new Object[]{300.,y,100.,null,15});

      defFontS = 14;
      y = drawParag("2. Profit / pierdere" , new Object[]{140.});
      
      defFontS = 10;
      drawField("profit", info.getValue("profit_pierdere"), new Object[]{300.,y,100.,null,15});

      defY -= 70.;      
      defFontS = 16;
     
      y = drawParag("ADMINISTRATOR," , new Object[]{40.,null,null,null,128});
      // Reusing y from ADMINISTRATOR puts INTOCMIT on the same row at x 300, starting the two
      // columns used by the rows below.
      y = drawParag("INTOCMIT," , new Object[]{300.,y,null,null,128});

      defY -= 20.;      
      defFontS = 10;

      y = drawParag("Numele si prenumele" , new Object[0]);
      drawParag("Numele si prenumele" , new Object[]{300.,y});

      y = drawField("nume_admin", info._numeDeclar, new Object[]{null,null,240.,null,15});
      drawField("nume_intocmit", info._prenumeDeclar, new Object[]{300.,y,260.,null,15});

      defY -= 10.;            
      drawParag("Calitatea" , new Object[]{300.});
      // Filled from info._functieDeclar; the later layouts read calit_intocmit instead.
      drawField("calitatea", info._functieDeclar, new Object[]{300.,null,260.,null,15});

      defY -= 10.;            
      drawParag("Nr. de inregistrare in organismul profesional" , new Object[]{300.});
      drawField("nri_intocmit", info.getValue("nri_intocmit"), new Object[]{300.,null,260.,null,15});
                  
      defY -= 100.;      
      // Joins the prefix with info._version, so a version V gives S1040_V.
      drawField("universalCode", "S1040_" + info._version, new Object[]{460.,null,100.,null,15});      
    }
    catch(Throwable t)
    {
      // Runtime exceptions and Errors alike end here as a returned string, and finalizeDoc is then
      // skipped.
      return "eroare scriere PDF: " + t.toString();
    }    
    
    return finalizeDoc();
  }

  @Override
  public int getZipOption() 
  {
    // Returns -1 here, while Pdf_v1, Pdf_v2 and PdfCreator return 0.
    return -1;
  }
} // Pdf_v0
