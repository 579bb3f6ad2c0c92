/*
 * Builds the s1040 PDF form for the middle layout. It follows the same draw sequence as Pdf_v0,
 * with rows and legal text chosen from the year string info._an. createPdf sets the shared layout
 * defaults, then moves down the page with drawParag and drawField calls whose order is the layout.
 * Passing one call's y into the next keeps items on one row. Year tests compare strings, which
 * matches numeric order only for four-digit years. An error from createDoc or any Throwable is
 * returned as text; otherwise finalizeDoc's result is returned.
 */
package s1040;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v1 extends PdfRoot
{
  /**
   * Stores createDoc's result; being an instance field, it survives between calls.
   */
  String txt = "";
  
  @Override
  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile)
  { 
    setParams(pdfFile, xmlFile, attFile);

    try 
    {
      // A non-empty string here is an error from opening the document and is returned at once,
      // before any drawing.
      txt = createDoc(false);
      if(txt!=null && !txt.equals("")) return txt;
      
      drawParag(" " , new Object[0]);
      
      defX = 40;
      defY = 820;
      defH = 13;
      defW = 100;
      defFontS = 16;
      defOptions = 16;
      double y;
      
      drawParag("Tip situatie financiara: " + info.getValue("tipBIL") , new Object[]{380.,null,null,null,128});
      defY -= 20;
      
      // A blank named field drawn at the default position before the checkbox rows.
      drawField("d_rec", " " , new Object[]{null,null,20.,0.,1024});
      defFontS = 10;
      y = drawField("mc", info.getValue("bifaMC").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
      drawParag("Mari contribuabili care depun bilantul la Bucuresti" , new Object[]{70.,y});

      drawParag("Anul" , new Object[]{375.,y});           
      drawField("an_r", info._an , new Object[]{410.,y,50.,null,15});

      drawParag("Luna" , new Object[]{475.,y});           
      drawField("luna_r", info._luna , new Object[]{510.,y,50.,null,15});

      defY -= 5;
      // The branch checkbox shows X unless bifaDD is "0". Unlike Pdf_v0, it adds a row between the
      // year row and the checksum.
      y = drawField("dd", info.getValue("bifaDD").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
      drawParag("Sucursala" , new Object[]{70.,y});

      // compareTo equals 0 only when the string is exactly "2017", so this extra checkbox row and
      // its 5-unit gap appear for no other year.
      if(info._an.compareTo("2017") == 0) // numai pentru 2017
      { 
        defY -= 5;
        y = drawField("aa", info.getValue("bifaAA").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
        drawParag("Activ net mai mic decat jumatate din valoarea capitalului subscris" , new Object[]{70.,y});
      }
      
      // The label has only an x, so it follows the flow, and its y places the checksum field at x
      // 460 on the same line.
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
      // The CAEN value goes through Caen.cautaCaen before it is written into the field.
      drawField("caen", Caen.cautaCaen(info.getValue("caen")), new Object[]{null,null,520.,null,15});

      // In string order "2016".compareTo("2015") is positive and "2014" gives a negative result,
      // so the second CAEN row appears for 2015 and later.
      if(info._an.compareTo("2015") >= 0) // din 2015 inclusiv
      { 
        drawParag("Activitatea preponderenta efectiv desfasurata (cod si denumire clasa CAEN)" , new Object[0]);
        drawField("caen_1", Caen.cautaCaen(info.getValue("caen_1")), new Object[]{null,null,520.,null,15});
      }

      defY -= 70.;
      defFontS = 16;
      
      // The closing date takes its year from info._an; "2019" gives 31.12.2019.
      drawParag("Raportari contabile anuale la 31.12."+info._an+" intocmite de catre" , new Object[]{40.,null,null,null,128});
      drawParag("entitatile ale caror valori mobiliare sunt admise la tranzactionare pe" , new Object[]{40.,null,null,null,128});
      drawParag("o piata reglementata, prevazute la pct. 1.1 din Anexa 3 la Ordinul" , new Object[]{40.,null,null,null,128});

      // Only 2013 through 2016 have their own order line. Every other year, earlier ones included,
      // falls to the last branch with order 470.
      if(info._an.equals("2013"))
      {
        drawParag("viceprim-ministrului, ministrul finantelor publice, nr. 79/21.01.2014", new Object[]{40.,null,null,null,128});
      }
      else if(info._an.equals("2014"))
      {
        drawParag("viceprim-ministrului, ministrul finantelor publice, nr. 65/27.01.2015", new Object[]{40.,null,null,null,128});
      }
      else if(info._an.equals("2015"))
      {
        drawParag("ministrului finantelor publice, nr. 123/28.01.2016", new Object[]{40.,null,null,null,128});
      }
      else if(info._an.equals("2016"))
      {
        drawParag("ministrului finantelor publice, nr. 166/2017", new Object[]{40.,null,null,null,128});
      }
      else
      {
        drawParag("ministrului finantelor publice, nr. 470/11.01.2018", new Object[]{40.,null,null,null,128});
      }

      // These two lines are the same for all years; only the line after them varies.
      drawParag("privind principalele aspecte legate de intocmirea si depunerea situatiilor" , new Object[]{40.,null,null,null,128});
      drawParag("financiare anuale si a raportarilor contabile anuale ale operatorilor" , new Object[]{40.,null,null,null,128});

      // From 2016 on the line ends with a comma, because a further clause follows.
      if(info._an.equals("2013"))
      {
        drawParag("economici la unitatile teritoriale ale Ministerului Finantelor Publice." , new Object[]{40.,null,null,null,128});
      }
      else if(info._an.equals("2014"))
      {
        drawParag("economici la unitatile teritoriale ale Ministerului Finantelor Publice." , new Object[]{40.,null,null,null,128});
      }
      else if(info._an.equals("2015"))
      {
        drawParag("economici la unitatile teritoriale ale Ministerului Finantelor Publice." , new Object[]{40.,null,null,null,128});
      }
      else
      {
        drawParag("economici la unitatile teritoriale ale Ministerului Finantelor Publice," , new Object[]{40.,null,null,null,128});
      }

      // The extra clause is printed from 2016 on.
      if(info._an.compareTo("2016") >= 0) // din 2016 inclusiv
      {
        drawParag("precum si pentru modificarea si completarea unor reglementari contabile." , new Object[]{40.,null,null,null,128});
      }
      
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
      // Indicator labels use size 14 and their fields size 10. The label's y puts the field at x
      // 300 on the same line.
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
      // Reusing ADMINISTRATOR's y puts INTOCMIT on the same row at x 300, starting the right-hand
      // column.
      y = drawParag("INTOCMIT," , new Object[]{300.,y,null,null,128});

      defY -= 20.;      
      defFontS = 10;

      y = drawParag("Numele si prenumele" , new Object[0]);
      drawParag("Numele si prenumele" , new Object[]{300.,y});

      // The left name field takes info._numeDeclar and the right one info._prenumeDeclar, aligned
      // by the y returned here.
      y = drawField("nume_admin", info._numeDeclar, new Object[]{null,null,240.,null,15});
      drawField("nume_intocmit", info._prenumeDeclar, new Object[]{300.,y,260.,null,15});

      defY -= 10.;            
      drawParag("Calitatea" , new Object[]{300.});
      // Read from the calit_intocmit value, whereas Pdf_v0 uses info._functieDeclar.
      drawField("calitatea", info.getValue("calit_intocmit"), new Object[]{300.,null,260.,null,15});

      defY -= 10.;            
      drawParag("Nr. de inregistrare in organismul profesional" , new Object[]{300.});
      drawField("nri_intocmit", info.getValue("nri_intocmit"), new Object[]{300.,null,260.,null,15});
                  
      defY -= 100.;      
      // Joins the prefix with info._version, so a version V gives S1040_V.
      drawField("universalCode", "S1040_" + info._version, new Object[]{460.,null,100.,null,15});
      
    }
    catch(Throwable t)
    {
      // Any Throwable, including Errors, is returned as text, and finalizeDoc is skipped.
      return "eroare scriere PDF: " + t.toString();
    }    
    
    return finalizeDoc();
  }

  @Override
  public int getZipOption() 
  {
    // Returns 0, the same as PdfCreator; Pdf_v0 returns -1.
    return 0;
  }
} // Pdf_v1
