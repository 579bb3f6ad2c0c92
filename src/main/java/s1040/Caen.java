package s1040;

/**
 * Looks up CAEN Rev.2 classes for the form. The table is a sample of the classes, not the whole
 * list: a code that it lacks is shown as it is.
 */
public class Caen
{
  /**
   * Each entry starts with its four-digit code followed by " - ", and cautaCaen relies on that
   * prefix.
   */
  private static String[] _caenTable = {
        "0111 - Cultivarea cerealelor (exclusiv orez), plantelor leguminoase si a plantelor producatoare de seminte oleaginoase"
       ,"1071 - Fabricarea painii; fabricarea prajiturilor si a produselor proaspete de patiserie"
       ,"4120 - Lucrari de constructii a cladirilor rezidentiale si nerezidentiale"
       ,"4711 - Comert cu amanuntul in magazine nespecializate, cu vanzare predominanta de produse alimentare, bauturi si tutun"
       ,"4941 - Transporturi rutiere de marfuri"
       ,"5610 - Restaurante"
       ,"6201 - Activitati de realizare a soft-ului la comanda (software orientat client)"
       ,"6419 - Alte activitati de intermedieri monetare"
       ,"6820 - Inchirierea si subinchirierea bunurilor imobiliare proprii sau inchiriate"
       ,"7022 - Activitati de consultanta pentru afaceri si management"
      };

  /**
   * Returns "<code> - <name>" for a code in the table, or the code unchanged.
   */
  public static String cautaCaen(String code)
  {
    for(String entry : _caenTable)
    {
      // The separator is part of the match, so a shorter code such as "47" matches no entry rather
      // than the first 47xx class.
      if(entry.startsWith(code + " - ")) return entry;
    }
    // A null code also ends up here and comes back as null.
    return code;
  }
}
