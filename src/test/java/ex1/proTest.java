/*
 * Tests pro by building one, disposing its window, then checking the fields its constructor fills
 * and what paint draws on an offscreen image. The closing test runs this class's main in a
 * separate JVM, which starts pro.main and sends a closing event to the first frame; the child must
 * exit with status 0 within 60 seconds.
 */
package ex1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class proTest
{  @Test public void solveConverges()
   {  pro p=new pro();
      p.dispose();
      assertTrue(p.error<0.0001);
      // For s from 1 to 10 and n from 10 to 90, con must rise as n or s grows, and lab must fall
      // as n grows.
      for (int s=1; s<11; ++s)
         for (int n=10; n<91; ++n)
         {  if (n>10)
            {  assertTrue(p.con[s][n]>p.con[s][n-1]);
               assertTrue(p.lab[s][n]<p.lab[s][n-1]);
            }
            if (s>1) assertTrue(p.con[s][n]>p.con[s-1][n]);
         }
   }
   @Test public void simulateFillsEveryPaintedPeriod()
   {  pro p=new pro();
      p.dispose();
      for (int t=1; t<101; ++t)
         assertTrue("period "+t, p.lstore[t]>0.0 && p.lstore[t]<1.0);
   }
   @Test public void paintDrawsAxesAndSquare()
   {  pro p=new pro();
      p.dispose();
      BufferedImage img=new BufferedImage(700,700,BufferedImage.TYPE_INT_RGB);
      Graphics g=img.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0,0,700,700);
      g.setColor(Color.black);
      p.t=40;
      p.paint(g);
      // With t at 40, x is 300 and y is 600 minus 500 times lstore[40]; black at x+9 and white at
      // x+10 mean the square is exactly 10 pixels wide.
      int x=100+5*40, y=600-(int)(500.0*p.lstore[40]), black=Color.black.getRGB();
      assertEquals(black,img.getRGB(100,100));
      assertEquals(black,img.getRGB(600,600));
      assertEquals(black,img.getRGB(x,y));
      assertEquals(black,img.getRGB(x+9,y+9));
      assertEquals(Color.white.getRGB(),img.getRGB(x+10,y+5));
   }
   @Test public void closingTheWindowEndsTheProgram() throws Exception
   {  Process c=new ProcessBuilder(System.getProperty("java.home")+File.separator+"bin"+File.separator+"java",
         "-cp",System.getProperty("java.class.path"),"ex1.proTest").inheritIO().start();
      boolean ended=c.waitFor(60,TimeUnit.SECONDS);
      // Kills the child if it is still running after the timeout; ended is checked before
      // exitValue, which throws for a live process.
      c.destroyForcibly();
      assertTrue(ended);
      assertEquals(0,c.exitValue());
   }
   // child JVM of closingTheWindowEndsTheProgram: starts the program, then closes its window
   public static void main(String [] args)
   {  pro.main(args);
      Frame f=Frame.getFrames()[0];
      EventQueue.invokeLater(() -> f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING)));
   }
}
