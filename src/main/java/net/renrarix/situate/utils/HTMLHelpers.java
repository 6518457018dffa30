/*
 * Builds an HTML head fragment, a viewport meta tag plus one style block, to be placed before
 * content shown in a WebView. Both methods join the same CSS in the same order: a font face named
 * BodyFont loaded from a path under fonts/, the caller's extra CSS, rules for body, paragraphs,
 * headings and images, the wysiwyg colour and float classes, and the link colour. The two methods
 * differ only in the side margins of p and h1. Arguments are inserted into the string as given,
 * and a null argument becomes the text "null" through string concatenation.
 */
package net.renrarix.situate.utils;

public class HTMLHelpers {

    public static String getStandardCssForWebView(String linkColour, String extraCss,String fontPath, String fontTextColour) {
        // The viewport tag makes the page width follow the device width at scale 1, so the 18px
        // text is not shrunk to fit a desktop-width layout.
        return "<meta name='viewport' content='width=device-width, initial-scale=1'>" +
                "<style>" +
                "@font-face {" +
                "font-family: 'BodyFont';" +
                "src: url('fonts/"+ fontPath +"');} " +
                        extraCss +
                        "body{ background-color: transparent; font-family: 'BodyFont'; font-size:18px ; margin:inherit} p,h1{margin-left:20px; margin-right:20px ; font-size:18px ;  color: "+fontTextColour+" ;}" +
                        "img{ max-width: 100%; display: block ; margin:20px 0px 20px 0px; margin-left: auto; margin-right: auto }" +
                        ".wysiwyg-color-black{color: black;} " +
                ".wysiwyg-color-silver{color: silver;} " +
                ".wysiwyg-color-gray{color: gray;} " +
                ".wysiwyg-color-white {color: white;} " +
                ".wysiwyg-color-maroon {color: maroon;} " +
                ".wysiwyg-color-red{color: red;} " +
                ".wysiwyg-color-purple{color: purple;} " +
                ".wysiwyg-color-fuchsia{color: fuchsia;} " +
                ".wysiwyg-color-green{color: green;} " +
                ".wysiwyg-color-lime{color: lime;} " +
                ".wysiwyg-color-olive{color: olive;} " +
                ".wysiwyg-color-orange{color: orange;} " +
                ".wysiwyg-color-yellow{color: yellow;} " +
                ".wysiwyg-color-navy{color: navy;} " +
                ".wysiwyg-color-blue{color: blue;} " +
                ".wysiwyg-color-teal{color: teal;} " +
                ".wysiwyg-color-aqua{color: aqua;} " +
                ".wysiwyg-float-left{float: left; margin: 0 8px 8px 0;} " +
                ".wysiwyg-float-right{float: right; margin: 0 0 8px 8px;} " +
                "a { color: "+ linkColour+"; text-decoration: none; }</style>";
    }

    /**
     * Produces the same output as getStandardCssForWebView except that p and h1 get 5px side
     * margins instead of 20px, so a change to any shared rule has to be made in both methods.
     */
    public static String getCssForContainerHeaderWebView(String linkColour, String extraCss,String fontPath, String fontTextColour) {
        return "<meta name='viewport' content='width=device-width, initial-scale=1'>" +
                "<style>" +
                "@font-face {" +
                "font-family: 'BodyFont';" +
                "src: url('fonts/"+ fontPath +"');} " +
                extraCss +
                "body{ background-color: transparent; font-family: 'BodyFont'; font-size:18px ; margin:inherit} p,h1{margin-left:5px; margin-right:5px ; font-size:18px ;  color: "+fontTextColour+" ;}" +
                "img{ max-width: 100%; display: block ; margin:20px 0px 20px 0px; margin-left: auto; margin-right: auto }" +
                ".wysiwyg-color-black{color: black;} " +
                ".wysiwyg-color-silver{color: silver;} " +
                ".wysiwyg-color-gray{color: gray;} " +
                ".wysiwyg-color-white {color: white;} " +
                ".wysiwyg-color-maroon {color: maroon;} " +
                ".wysiwyg-color-red{color: red;} " +
                ".wysiwyg-color-purple{color: purple;} " +
                ".wysiwyg-color-fuchsia{color: fuchsia;} " +
                ".wysiwyg-color-green{color: green;} " +
                ".wysiwyg-color-lime{color: lime;} " +
                ".wysiwyg-color-olive{color: olive;} " +
                ".wysiwyg-color-orange{color: orange;} " +
                ".wysiwyg-color-yellow{color: yellow;} " +
                ".wysiwyg-color-navy{color: navy;} " +
                ".wysiwyg-color-blue{color: blue;} " +
                ".wysiwyg-color-teal{color: teal;} " +
                ".wysiwyg-color-aqua{color: aqua;} " +
                ".wysiwyg-float-left{float: left; margin: 0 8px 8px 0;} " +
                ".wysiwyg-float-right{float: right; margin: 0 0 8px 8px;} " +
                "a { color: "+ linkColour+"; text-decoration: none; }</style>";
    }

}
