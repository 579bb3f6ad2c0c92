/*
 * Builds the s1040 PDF form for the newest layout. It keeps Pdf_v1's field names, order, positions
 * and year tests, and replaces the year-dependent legal reference with one fixed block that only
 * inserts info._an into the closing date. createPdf opens the document through the base class and
 * sets the shared defaults. It then draws labels and fields top to bottom, reusing each returned y
 * to align items on a row, and returns finalizeDoc's result. Errors from createDoc, or any
 * Throwable thrown while drawing, come back as the returned string instead.
 */
package s1040;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v2 extends PdfRoot
{
  /**
   * Keeps the last createDoc result on the instance between calls.
   */
  String txt = "";
  
  @Override
  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile)
  { 
    setParams(pdfFile, xmlFile, attFile);

    try 
    {
      // A non-empty result means the document could not be opened; it is returned unchanged and
      // nothing is drawn.
      txt = createDoc(false);
      if(txt!=null && !txt.equals("")) return txt;
      
      // This is drawn before the defaults below are set, so it uses the base class's values at
      // that moment.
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
      
      drawField("d_rec", " " , new Object[]{null,null,20.,0.,1024});
      defFontS = 10;
      // X for any bifaMC other than "0". The returned y aligns the caption, Anul and Luna on this
      // row. A null value would throw and be reported by the catch.
      y = drawField("mc", info.getValue("bifaMC").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
      drawParag("Mari contribuabili care depun bilantul la Bucuresti" , new Object[]{70.,y});

      drawParag("Anul" , new Object[]{375.,y});           
      drawField("an_r", info._an , new Object[]{410.,y,50.,null,15});

      drawParag("Luna" , new Object[]{475.,y});           
      drawField("luna_r", info._luna , new Object[]{510.,y,50.,null,15});

      defY -= 5;
      y = drawField("dd", info.getValue("bifaDD").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
      drawParag("Sucursala" , new Object[]{70.,y});

      // The string must equal "2017" exactly, so this row still appears only for that year, even
      // under this layout.
      if(info._an.compareTo("2017") == 0) // numai pentru 2017
      { 
        defY -= 5;
        y = drawField("aa", info.getValue("bifaAA").equals("0") ? " " : "X" , new Object[]{null,null,20.,null,47});      
        drawParag("Activ net mai mic decat jumatate din valoarea capitalului subscris" , new Object[]{70.,y});
      }
      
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
      // The code is passed through Caen.cautaCaen before being written into the field.
      drawField("caen", Caen.cautaCaen(info.getValue("caen")), new Object[]{null,null,520.,null,15});

      // Lexicographic comparison works here because years are four digits: "2025" is at least
      // "2015", so the second CAEN row is drawn.
      if(info._an.compareTo("2015") >= 0) // din 2015 inclusiv
      { 
        drawParag("Activitatea preponderenta efectiv desfasurata (cod si denumire clasa CAEN)" , new Object[0]);
        drawField("caen_1", Caen.cautaCaen(info.getValue("caen_1")), new Object[]{null,null,520.,null,15});
      }

      defY -= 70.;
      defFontS = 16;
      
      // Only this line varies, with the year from info._an. The following lines are fixed and have
      // no per-year branches, unlike Pdf_v1.
      drawParag("Raportari contabile anuale la 31.12."+info._an+" intocmite de catre" , new Object[]{40.,null,null,null,128});
      drawParag("entitatile carora le sunt incidente Reglementarile contabile conforme cu" , new Object[]{40.,null,null,null,128});
      drawParag("IFRS, aprobate prin Ordinul ministrului finantelor publice nr. 2.844/2016," , new Object[]{40.,null,null,null,128});
      drawParag("cu modificarile si completarile ulterioare, prevazute la pct. 1.1" , new Object[]{40.,null,null,null,128});
      drawParag("din Anexa 3 la Ordinul ministrului finantelor nr. 2036/2025 privind" , new Object[]{40.,null,null,null,128});
      drawParag("principalele aspecte legate de intocmirea si depunerea situatiilor" , new Object[]{40.,null,null,null,128});
      drawParag("financiare anuale si a raportarilor contabile anuale ale operatorilor" , new Object[]{40.,null,null,null,128});
      drawParag("economici la Agentia Nationala de Administrare Fiscala" , new Object[]{40.,null,null,null,128});
      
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
      // The label at size 14 and its field at size 10 share a line because the field reuses the
      // label's y at x 300.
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
      // Passing y from ADMINISTRATOR keeps INTOCMIT on the same row at x 300, forming the right
      // column used below.
      y = drawParag("INTOCMIT," , new Object[]{300.,y,null,null,128});

      defY -= 20.;      
      defFontS = 10;

      y = drawParag("Numele si prenumele" , new Object[0]);
      drawParag("Numele si prenumele" , new Object[]{300.,y});

      y = drawField("nume_admin", info._numeDeclar, new Object[]{null,null,240.,null,15});
      drawField("nume_intocmit", info._prenumeDeclar, new Object[]{300.,y,260.,null,15});

      defY -= 10.;            
      drawParag("Calitatea" , new Object[]{300.});
      // Filled from the calit_intocmit value, as in Pdf_v1.
      drawField("calitatea", info.getValue("calit_intocmit"), new Object[]{300.,null,260.,null,15});

      defY -= 10.;            
      drawParag("Nr. de inregistrare in organismul profesional" , new Object[]{300.});
      drawField("nri_intocmit", info.getValue("nri_intocmit"), new Object[]{300.,null,260.,null,15});
                  
      defY -= 100.;      
      // The code is the prefix plus info._version; a version V yields S1040_V.
      drawField("universalCode", "S1040_" + info._version, new Object[]{460.,null,100.,null,15});
      
    }
    catch(Throwable t)
    {
      // Any failure while drawing, Errors included, is turned into the returned text, and
      // finalizeDoc is then not called.
      return "eroare scriere PDF: " + t.toString();
    }    
    
    return finalizeDoc();
  }

  @Override
  public int getZipOption() 
  {
    // Returns 0, the same as Pdf_v1; Pdf_v0 returns -1.
    return 0;
  }
} // Pdf_v2
