// Stand-in for the desktop program that loads the s1040 module: its part of the job, reading a
// declaration and asking the module for its PDF.
// Usage: dec.Main xmlFile pdfFile [attFile]
package dec;

public class Main
{
  public static void main(String[] args) throws Exception
  {
    Info info = new Info(args[0]);
    String txt = new s1040.PdfCreator().createPdf(info, args[1], args[0], args.length > 2 ? args[2] : null);
    System.out.println(txt.equals("") ? "PDF scris: " + args[1] : txt);
  }
}
